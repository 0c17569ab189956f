package app.cloudsync.core.platform.baidu.model;

import java.util.List;

import unnamed.JsonName;

/**
 * Listing reply. Each element parses as a BaiduNetDiskFileInfoResponse.
 */
public class BaiduNetDiskFileListResponse extends BaiduNetDiskErrorResponse {
    @JsonName("list")
    public List<BaiduNetDiskFileInfoResponse> fileList;
}
