package app.cloudsync.core.platform.baidu.model;

import unnamed.JsonName;

/**
 * One entry in a listing. It has no parcel override, so only the error fields survive parcelling.
 */
public class BaiduNetDiskFileInfoResponse extends BaiduNetDiskErrorResponse {
    @JsonName("fs_id")
    public long fsId;
    @JsonName("oper_id")
    public long operationId;
    @JsonName("filename")
    public String filename;
    @JsonName("server_filename")
    public String serverFilename;
    @JsonName("path")
    public String path;
    @JsonName("category")
    public int category;
    /**
     * A long, so values past 2,147,483,647 fit.
     */
    @JsonName("size")
    public long size;
    @JsonName("server_ctime")
    public long serverCreateTime;
    @JsonName("server_mtime")
    public long serverModifyTime;
    @JsonName("md5")
    public String md5;
    @JsonName("dlink")
    public String downloadLink;
    @JsonName("isdir")
    public int isDirectory;
    @JsonName("height")
    public int height;
    @JsonName("width")
    public int width;
    @JsonName("date_taken")
    public long dateTaken;
}
