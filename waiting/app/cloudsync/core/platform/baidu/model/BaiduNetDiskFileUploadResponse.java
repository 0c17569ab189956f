package app.cloudsync.core.platform.baidu.model;

import unnamed.JsonName;

/**
 * Upload reply that adds only md5 to the error fields.
 */
public class BaiduNetDiskFileUploadResponse extends BaiduNetDiskErrorResponse {
    @JsonName("md5")
    public String md5;
}
