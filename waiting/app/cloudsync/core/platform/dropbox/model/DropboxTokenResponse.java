package app.cloudsync.core.platform.dropbox.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonKey;

public class DropboxTokenResponse implements Parcelable {

    public static final Creator<DropboxTokenResponse> CREATOR = new Creator<DropboxTokenResponse>() {

        @Override
        public DropboxTokenResponse createFromParcel(Parcel in) {
            // Order is systemTime, accessToken, expiresIn, tokenType, scope, refreshToken,
            // accountId, uid, and must equal writeToParcel. Unlike the Box token, tokenType comes
            // before refreshToken, so the two layouts are not interchangeable.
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
    /**
     * systemTime and expiresIn are longs. Every other field is a string that may come back null.
     */
    @JsonKey("system_time")
    public long systemTime;
    @JsonKey("access_token")
    public String accessToken;
    @JsonKey("expires_in")
    public long expiresIn;
    @JsonKey("token_type")
    public String tokenType;
    @JsonKey("scope")
    public String scope;
    @JsonKey("refresh_token")
    public String refreshToken;
    @JsonKey("account_id")
    public String accountId;
    @JsonKey("uid")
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
