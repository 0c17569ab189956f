/*
 * Holds a Box token result bound to JSON keys through Gson, and passes it between components as a
 * Parcelable whose five fields are written and read in one fixed order.
 */
package app.cloudsync.core.platform.box.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BoxTokenResponse implements Parcelable {

    public static final Creator<BoxTokenResponse> CREATOR = new Creator<BoxTokenResponse>() {

        @Override
        public BoxTokenResponse createFromParcel(Parcel in) {
            // The read order is long, string, long, string, string, matching writeToParcel. Long
            // and string slots alternate, so reordering one side misreads every field after the
            // change.
            BoxTokenResponse source = new BoxTokenResponse(0);
            source.systemTime = in.readLong();
            source.accessToken = in.readString();
            source.expiresIn = in.readLong();
            source.refreshToken = in.readString();
            source.tokenType = in.readString();
            return source;
        }

        @Override
        public BoxTokenResponse[] newArray(int size) {
            return new BoxTokenResponse[size];
        }
    };
    @SerializedName("system_time")
    public long systemTime;
    @SerializedName("access_token")
    public String accessToken;
    /**
     * This is a primitive, so a response without expires_in leaves it at 0; system_time behaves
     * the same way.
     */
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("token_type")
    public String tokenType;

    public BoxTokenResponse() {

    }

    public BoxTokenResponse(int ignored) {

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
        dest.writeString(refreshToken);
        dest.writeString(tokenType);
    }
}
