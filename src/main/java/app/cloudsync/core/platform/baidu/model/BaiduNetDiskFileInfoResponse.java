/*
 * Describes one Baidu file entry as Gson decodes it: ids, names, path, size, md5, dlink, times and
 * image dimensions.
 */
package app.cloudsync.core.platform.baidu.model;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskFileInfoResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("fs_id")
    public long fsId;
    @SerializedName("oper_id")
    public long operationId;
    @SerializedName("filename")
    public String filename;
    @SerializedName("server_filename")
    public String serverFilename;
    @SerializedName("path")
    public String path;
    @SerializedName("category")
    public int category;
    @SerializedName("size")
    public long size;
    @SerializedName("server_ctime")
    public long serverCreateTime;
    @SerializedName("server_mtime")
    public long serverModifyTime;
    @SerializedName("md5")
    public String md5;
    @SerializedName("dlink")
    public String downloadLink;
    /**
     * isdir is kept as an int, as in BaiduNetDiskFileCreateResponse, not as a boolean.
     */
    @SerializedName("isdir")
    public int isDirectory;
    @SerializedName("height")
    public int height;
    @SerializedName("width")
    public int width;
    @SerializedName("date_taken")
    public long dateTaken;
}
