/*
 * Holds a Dropbox token result whose JSON keys are bound through Gson, and carries it as a
 * Parcelable whose eight fields are written and read in one fixed order.
 */
package app.cloudsync.core.platform.dropbox.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DropboxTokenResponse implements Parcelable {

    public static final Creator<DropboxTokenResponse> CREATOR = new Creator<DropboxTokenResponse>() {

        @Override
        public DropboxTokenResponse createFromParcel(Parcel in) {
            // Reads a long, a string, a long, then five strings, the same sequence writeToParcel
            // writes. Adding a field means inserting it at the same place on both sides.
            DropboxTokenResponse source = new DropboxTokenResponse(0);
            source.systemTime = in.readLong();
            source.accessToken = in.readString();
            source.expiresIn = in.readLong();
            source.tokenType = in.readString();
            source.scope = in.readString();
            source.refreshToken = in.readString();
            source.accountId = in.readString();
            source.uid = in.readString();
            return source;
        }

        @Override
        public DropboxTokenResponse[] newArray(int size) {
            return new DropboxTokenResponse[size];
        }
    };
    @SerializedName("system_time")
    public long systemTime;
    @SerializedName("access_token")
    public String accessToken;
    /**
     * This is a primitive, so a missing expires_in key leaves 0 rather than null; system_time
     * behaves the same way.
     */
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("scope")
    public String scope;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("uid")
    public String uid;

    public DropboxTokenResponse() {

    }

    public DropboxTokenResponse(int ignored) {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so tokens without scope, refresh_token, account_id or uid
        // still round-trip, and those fields are read back as null.
        dest.writeLong(systemTime);
        dest.writeString(accessToken);
        dest.writeLong(expiresIn);
        dest.writeString(tokenType);
        dest.writeString(scope);
        dest.writeString(refreshToken);
        dest.writeString(accountId);
        dest.writeString(uid);
    }
}
