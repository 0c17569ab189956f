/*
 * Gson data model for a file metadata JSON object, with each field bound to its snake_case key
 * through SerializedName. Nested classes hold property groups, lock info and sharing info.
 * Timestamps, the revision and the content hash stay raw strings. Keys absent from the JSON leave
 * objects and strings null and primitives false or 0, because Gson leaves such fields at their
 * defaults.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FileMetadata {

    /**
     * The JSON key starts with a dot, which no Java field name can carry, so the annotation is the
     * only link to it.
     */
    @SerializedName(".tag")
    public String tag;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    @SerializedName("server_modified")
    public String serverModified;

    @SerializedName("client_modified")
    public String clientModified;

    @SerializedName("path_lower")
    public String pathLower;

    /**
     * A long keeps sizes above 2 GiB from overflowing, and a missing key reads as 0 rather than
     * null.
     */
    @SerializedName("size")
    public long size;

    @SerializedName("path_display")
    public String pathDisplay;

    @SerializedName("is_downloadable")
    public boolean isDownloadable;

    @SerializedName("sharing_info")
    public SharingInfo sharingInfo;

    @SerializedName("property_groups")
    public List<PropertyGroup> propertyGroups;

    @SerializedName("content_hash")
    public String contentHash;

    @SerializedName("has_explicit_shared_members")
    public boolean hasExplicitSharedMembers;

    @SerializedName("file_lock_info")
    public FileLockInfo fileLockInfo;

    @SerializedName("rev")
    public String rev;

    public static class PropertyGroup {

        @SerializedName("template_id")
        public String templateId;

        @SerializedName("fields")
        public List<PropertyField> fields;

        public static class PropertyField {

            @SerializedName("name")
            public String name;

            @SerializedName("value")
            public String value;
        }
    }

    public static class FileLockInfo {

        @SerializedName("is_lockholder")
        public boolean isLockholder;

        @SerializedName("lockholder_name")
        public String lockholderName;

        @SerializedName("created")
        public String created;
    }

    public static class SharingInfo {

        @SerializedName("read_only")
        public boolean readOnly;

        @SerializedName("parent_shared_folder_id")
        public String parentSharedFolderId;

        @SerializedName("modified_by")
        public String modifiedBy;
    }
}
