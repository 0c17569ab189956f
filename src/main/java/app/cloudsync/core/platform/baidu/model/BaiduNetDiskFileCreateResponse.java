/*
 * Gson target for the reply after a file is created: path, name, size, md5, fs_id and the numeric
 * ctime, mtime, isdir and category fields.
 */
package app.cloudsync.core.platform.baidu.model;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskFileCreateResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("path")
    public String path;
    @SerializedName("size")
    public long size;
    @SerializedName("name")
    public String name;
    /**
     * ctime and mtime are int here, while BaiduNetDiskFileInfoResponse holds its server times as
     * long.
     */
    @SerializedName("ctime")
    public int createTime;
    @SerializedName("mtime")
    public int modifyTime;
    @SerializedName("md5")
    public String md5;
    @SerializedName("fs_id")
    public long fsId;
    @SerializedName("isdir")
    public int isDirectory;
    @SerializedName("category")
    public int category;
    @SerializedName("server_filename")
    public String serverFilename;
}
