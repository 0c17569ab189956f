/*
 * Describes one file entry as Gson decodes it: drive, file and parent ids, name, type, extension,
 * timestamps kept as raw strings, size, hash and any multipart upload details.
 */
package app.cloudsync.core.platform.aliyun.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.PartInfo;

public class AliyunDiskFileInfoResponse extends AliyunDiskErrorResponse {
    @SerializedName("drive_id")
    public String driveId;
    @SerializedName("file_id")
    public String fileId;
    @SerializedName("parent_file_id")
    public String parentFileId;
    @SerializedName("name")
    public String fileName;
    @SerializedName("type")
    public String fileType;
    @SerializedName("file_extension")
    public String fileExtension;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Gson leaves this false when the exist key is absent, so false can also mean the key was not
     * sent.
     */
    @SerializedName("exist")
    public boolean exists;
    @SerializedName("size")
    public long fileSize;
    @SerializedName("category")
    public String category;
    @SerializedName("content_hash")
    public String contentHash;
    @SerializedName("upload_id")
    public String uploadId;
    /**
     * Null when the JSON has no part_info_list key, because Gson does not create an empty list for
     * a missing key.
     */
    @SerializedName("part_info_list")
    public List<PartInfo> partInfoList;
}
