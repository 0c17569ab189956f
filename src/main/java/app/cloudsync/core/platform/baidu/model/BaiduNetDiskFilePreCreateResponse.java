/*
 * Gson target for the pre-create step of an upload: the path, the uploadid, a numeric return_type
 * and block_list as Integers.
 */
package app.cloudsync.core.platform.baidu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskFilePreCreateResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("path")
    public String path;
    @SerializedName("uploadid")
    public String uploadId;
    @SerializedName("return_type")
    public int returnType;
    @SerializedName("block_list")
    public List<Integer> blockList;
}
