/*
 * Carries a Dropbox token together with code, state and error strings as one Parcelable, with the
 * token nested as its own parcelable entry.
 */
package app.cloudsync.core.platform.dropbox.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DropboxOAuthResponse implements Parcelable {

    public static final Creator<DropboxOAuthResponse> CREATOR = new Creator<DropboxOAuthResponse>() {

        @Override
        public DropboxOAuthResponse createFromParcel(Parcel in) {
            DropboxOAuthResponse source = new DropboxOAuthResponse(0);
            // The nested token comes back as null when it was written as null, and the three
            // strings follow it in write order.
            source.token = in.readParcelable(DropboxTokenResponse.class.getClassLoader());
            source.code = in.readString();
            source.state = in.readString();
            source.error = in.readString();
            return source;
        }

        @Override
        public DropboxOAuthResponse[] newArray(int size) {
            return new DropboxOAuthResponse[size];
        }
    };
    public DropboxTokenResponse token;
    public String code;
    public String state;
    public String error;

    public DropboxOAuthResponse() {

    }

    /**
     * Called by the CREATOR; the argument is not read.
     */
    public DropboxOAuthResponse(int ignored) {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The token is written first, so createFromParcel must read it before the strings.
        dest.writeParcelable(token, flags);
        dest.writeString(code);
        dest.writeString(state);
        dest.writeString(error);
    }
}
