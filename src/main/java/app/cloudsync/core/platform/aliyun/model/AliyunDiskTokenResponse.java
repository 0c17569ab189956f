/*
 * Holds the token grant that Gson decodes: access and refresh tokens, scope, token type,
 * expires_in and system_time, on top of the inherited code and message. In a Parcel the two
 * inherited strings come first, then two longs and then four strings. CREATOR reads them back in
 * that order after the Parcel constructor has taken the base part.
 */
package app.cloudsync.core.platform.aliyun.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AliyunDiskTokenResponse extends AliyunDiskErrorResponse {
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
    @SerializedName("token_type")
    public String tokenType;

    public static final Parcelable.Creator<AliyunDiskTokenResponse> CREATOR = new Parcelable.Creator<AliyunDiskTokenResponse>() {
        @Override
        public AliyunDiskTokenResponse createFromParcel(Parcel in) {
            AliyunDiskTokenResponse result = new AliyunDiskTokenResponse(in);
            // The longs are read before the strings because writeToParcel writes them first;
            // reading a string here would misalign everything after it.
            result.systemTime = in.readLong();
            result.expiresIn = in.readLong();
            result.accessToken = in.readString();
            result.refreshToken = in.readString();
            result.scope = in.readString();
            result.tokenType = in.readString();
            return result;
        }

        @Override
        public AliyunDiskTokenResponse[] newArray(int size) {
            return new AliyunDiskTokenResponse[size];
        }
    };

    public AliyunDiskTokenResponse() {
    }

    public AliyunDiskTokenResponse(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(systemTime);
        dest.writeLong(expiresIn);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(scope);
        dest.writeString(tokenType);
    }
}
