/*
 * Gson target holding path, uploadid, md5 and return_type; here return_type is a String, unlike
 * the int in BaiduNetDiskFilePreCreateResponse.
 */
package app.cloudsync.core.platform.baidu.model;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskFileSplitResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("path")
    public String path;
    @SerializedName("uploadid")
    public String uploadId;
    @SerializedName("return_type")
    public String returnType;
    @SerializedName("md5")
    public String md5;
}
