package app.cloudsync.core.platform.baidu.model;

import unnamed.JsonName;

/**
 * Reply after creating a file. It is JSON-only; parcelling keeps just the error fields.
 */
public class BaiduNetDiskFileCreateResponse extends BaiduNetDiskErrorResponse {
    @JsonName("path")
    public String path;
    /**
     * An int here, unlike the long size in BaiduNetDiskFileInfoResponse, so it holds at most
     * 2,147,483,647.
     */
    @JsonName("size")
    public int size;
    @JsonName("name")
    public String name;
    @JsonName("ctime")
    public int createTime;
    @JsonName("mtime")
    public int modifyTime;
    @JsonName("md5")
    public String md5;
    @JsonName("fs_id")
    public long fsId;
    @JsonName("isdir")
    public int isDirectory;
    @JsonName("category")
    public int category;
    @JsonName("server_filename")
    public String serverFilename;
}
