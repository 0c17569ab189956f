/*
 * Bundles a Box token and a Box account record into one Parcelable, nesting each as its own
 * parcelable entry.
 */
package app.cloudsync.core.platform.box.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxOAuthResponse implements Parcelable {

    public static final Creator<BoxOAuthResponse> CREATOR = new Creator<BoxOAuthResponse>() {

        @Override
        public BoxOAuthResponse createFromParcel(Parcel in) {
            BoxOAuthResponse source = new BoxOAuthResponse();
            // readParcelable needs each class's loader to find its CREATOR. The order must match
            // writeToParcel: token first, then account.
            source.token = in.readParcelable(BoxTokenResponse.class.getClassLoader());
            source.account = in.readParcelable(BoxAccountResponse.class.getClassLoader());
            return source;
        }

        @Override
        public BoxOAuthResponse[] newArray(int size) {
            return new BoxOAuthResponse[size];
        }
    };
    public BoxTokenResponse token;
    public BoxAccountResponse account;

    public BoxOAuthResponse() {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for an absent token or account, and readParcelable
        // turns it back into null.
        dest.writeParcelable(token, flags);
        dest.writeParcelable(account, flags);
    }
}
