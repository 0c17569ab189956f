/*
 * Decodes a file listing: each element of items becomes an AliyunDiskFileInfoResponse, with
 * total_count kept alongside.
 */
package app.cloudsync.core.platform.aliyun.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AliyunDiskFileListResponse extends AliyunDiskErrorResponse {
    @SerializedName("items")
    public List<AliyunDiskFileInfoResponse> files;
    @SerializedName("total_count")
    public int totalCount;
}
