package app.cloudsync.core.platform.aliyun.model;

import java.util.List;

import unnamed.JsonName;
import unnamed.PartInfo;

/**
 * One file entry, also used as an element of AliyunDiskFileListResponse. It has no parcel
 * override, so only the error fields survive parcelling.
 */
public class AliyunDiskFileInfoResponse extends AliyunDiskErrorResponse {
    @JsonName("drive_id")
    public String driveId;
    @JsonName("file_id")
    public String fileId;
    @JsonName("parent_file_id")
    public String parentFileId;
    @JsonName("name")
    public String fileName;
    @JsonName("type")
    public String fileType;
    @JsonName("file_extension")
    public String fileExtension;
    @JsonName("created_at")
    public String createdAt;
    @JsonName("updated_at")
    public String updatedAt;
    @JsonName("exist")
    public boolean exists;
    /**
     * A long, so sizes past 2,147,483,647 still fit.
     */
    @JsonName("size")
    public long fileSize;
    @JsonName("category")
    public String category;
    @JsonName("content_hash")
    public String contentHash;
    @JsonName("upload_id")
    public String uploadId;
    @JsonName("part_info_list")
    public List<PartInfo> partInfoList;
}
