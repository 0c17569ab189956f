package app.cloudsync.core.platform.dropbox.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in Dropbox account (users/get_current_account): what the account panel shows.
 */
public class DropboxAccountResponse {
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("name")
    public Name name;
    @SerializedName("email")
    public String email;
    @SerializedName("profile_photo_url")
    public String profilePhotoUrl;

    public static class Name {
        @SerializedName("display_name")
        public String displayName;
    }
}
