package app.cloudsync.core.platform.aliyun.model;

import unnamed.JsonName;

/**
 * JSON-only reply. Parcelling keeps only the inherited error fields, not these three.
 */
public class AliyunDiskFileDownloadResponse extends AliyunDiskErrorResponse {
    @JsonName("method")
    public String httpMethod;
    @JsonName("url")
    public String downloadUrl;
    @JsonName("expiration")
    public String downloadExpiration;
}
