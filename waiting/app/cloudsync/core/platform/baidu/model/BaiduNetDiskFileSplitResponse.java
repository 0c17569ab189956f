package app.cloudsync.core.platform.baidu.model;

import unnamed.JsonName;

public class BaiduNetDiskFileSplitResponse extends BaiduNetDiskErrorResponse {
    @JsonName("path")
    public String path;
    @JsonName("uploadid")
    public String uploadId;
    /**
     * A String here, while BaiduNetDiskFilePreCreateResponse maps the same key to an int.
     */
    @JsonName("return_type")
    public String returnType;
    @JsonName("md5")
    public String md5;
}
