/*
 * Decodes a Baidu listing whose list array becomes BaiduNetDiskFileInfoResponse objects.
 */
package app.cloudsync.core.platform.baidu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskFileListResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("list")
    public List<BaiduNetDiskFileInfoResponse> fileList;
}
