package app.cloudsync.core.platform.aliyun.model;

import java.util.List;

import unnamed.JsonName;

/**
 * totalCount comes from the reply and is not derived from files.size().
 */
public class AliyunDiskFileListResponse extends AliyunDiskErrorResponse {
    @JsonName("items")
    public List<AliyunDiskFileInfoResponse> files;
    @JsonName("total_count")
    public int totalCount;
}
