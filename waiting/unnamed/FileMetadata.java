package unnamed;

import java.util.List;

/**
 * Each field binds to the JSON key named in its annotation; timestamps are kept as unparsed
 * strings.
 */
public class FileMetadata {

    @JsonField(".tag")
    public String tag;

    @JsonField("name")
    public String name;

    @JsonField("id")
    public String id;

    @JsonField("server_modified")
    public String serverModified;

    @JsonField("client_modified")
    public String clientModified;

    @JsonField("path_lower")
    public String pathLower;

    /**
     * An int holds at most 2,147,483,647, so larger sizes do not fit this field.
     */
    @JsonField("size")
    public int size;

    @JsonField("path_display")
    public String pathDisplay;

    /**
     * Primitive fields keep their Java defaults (false, 0) unless assigned, so a missing flag
     * reads as false.
     */
    @JsonField("is_downloadable")
    public boolean isDownloadable;

    /**
     * Object and list fields stay null unless assigned, so check them before use.
     */
    @JsonField("sharing_info")
    public SharingInfo sharingInfo;

    @JsonField("property_groups")
    public List<PropertyGroup> propertyGroups;

    @JsonField("content_hash")
    public String contentHash;

    @JsonField("has_explicit_shared_members")
    public boolean hasExplicitSharedMembers;

    @JsonField("file_lock_info")
    public FileLockInfo fileLockInfo;

    @JsonField("rev")
    public String rev;

    public static class PropertyGroup {

        @JsonField("template_id")
        public String templateId;

        @JsonField("fields")
        public List<PropertyField> fields;

        public static class PropertyField {

            @JsonField("name")
            public String name;

            @JsonField("value")
            public String value;
        }
    }

    public static class FileLockInfo {

        @JsonField("is_lockholder")
        public boolean isLockholder;

        @JsonField("lockholder_name")
        public String lockholderName;

        @JsonField("created")
        public String created;
    }

    public static class SharingInfo {

        @JsonField("read_only")
        public boolean readOnly;

        @JsonField("parent_shared_folder_id")
        public String parentSharedFolderId;

        @JsonField("modified_by")
        public String modifiedBy;
    }
}
