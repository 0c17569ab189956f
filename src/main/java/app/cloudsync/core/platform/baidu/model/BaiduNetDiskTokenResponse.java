/*
 * Holds the Baidu token grant from Gson: access and refresh tokens, scope, session key and secret,
 * expires_in and system_time, on top of the inherited errno, errmsg and request_id. In a Parcel
 * the three base strings come first, then two longs and five strings. CREATOR reads them back in
 * exactly that order after the Parcel constructor has taken the base part.
 */
package app.cloudsync.core.platform.baidu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskTokenResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("system_time")
    public long systemTime;
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("scope")
    public String scope;
    @SerializedName("session_key")
    public String sessionKey;
    @SerializedName("session_secret")
    public String sessionSecret;

    public static final Parcelable.Creator<BaiduNetDiskTokenResponse> CREATOR = new Parcelable.Creator<BaiduNetDiskTokenResponse>() {
        @Override
        public BaiduNetDiskTokenResponse createFromParcel(Parcel in) {
            BaiduNetDiskTokenResponse result = new BaiduNetDiskTokenResponse(in);
            // Reading must follow writeToParcel step for step: longs first, then strings. A Parcel
            // has no field names, so any reorder silently shifts the later values.
            result.systemTime = in.readLong();
            result.expiresIn = in.readLong();
            result.accessToken = in.readString();
            result.refreshToken = in.readString();
            result.scope = in.readString();
            result.sessionKey = in.readString();
            result.sessionSecret = in.readString();
            return result;
        }

        @Override
        public BaiduNetDiskTokenResponse[] newArray(int size) {
            return new BaiduNetDiskTokenResponse[size];
        }
    };

    public BaiduNetDiskTokenResponse() {
    }

    public BaiduNetDiskTokenResponse(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Anything added to this class must be written here and read in CREATOR at the same
        // position.
        dest.writeLong(systemTime);
        dest.writeLong(expiresIn);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(scope);
        dest.writeString(sessionKey);
        dest.writeString(sessionSecret);
    }
}
