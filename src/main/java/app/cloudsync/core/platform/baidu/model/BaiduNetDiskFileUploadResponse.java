/*
 * Gson target that keeps only the md5 of an uploaded piece beside the error fields.
 */
package app.cloudsync.core.platform.baidu.model;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskFileUploadResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("md5")
    public String md5;
}
