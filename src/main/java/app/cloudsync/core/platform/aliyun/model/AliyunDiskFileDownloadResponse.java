/*
 * Gson target for a download link reply: the HTTP method, the URL and the expiration string, next
 * to the inherited error fields.
 */
package app.cloudsync.core.platform.aliyun.model;

import com.google.gson.annotations.SerializedName;

public class AliyunDiskFileDownloadResponse extends AliyunDiskErrorResponse {
    @SerializedName("method")
    public String httpMethod;
    @SerializedName("url")
    public String downloadUrl;
    @SerializedName("expiration")
    public String downloadExpiration;
}
