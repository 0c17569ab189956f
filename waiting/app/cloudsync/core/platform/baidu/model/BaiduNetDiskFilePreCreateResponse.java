package app.cloudsync.core.platform.baidu.model;

import java.util.List;

import unnamed.JsonName;

/**
 * Pre-create reply. blockList holds boxed Integer values from the reply's block_list array.
 */
public class BaiduNetDiskFilePreCreateResponse extends BaiduNetDiskErrorResponse {
    @JsonName("path")
    public String path;
    @JsonName("uploadid")
    public String uploadId;
    @JsonName("return_type")
    public int returnType;
    @JsonName("block_list")
    public List<Integer> blockList;
}
