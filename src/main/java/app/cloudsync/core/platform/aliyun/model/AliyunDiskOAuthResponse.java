/*
 * Pairs a token response with the account response so both can pass through one Parcel as nested
 * Parcelables, token first and account second.
 */
package app.cloudsync.core.platform.aliyun.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AliyunDiskOAuthResponse implements Parcelable {
    public AliyunDiskTokenResponse token;
    public AliyunDiskAccountResponse account;

    public static final Parcelable.Creator<AliyunDiskOAuthResponse> CREATOR = new Parcelable.Creator<AliyunDiskOAuthResponse>() {
        @Override
        public AliyunDiskOAuthResponse createFromParcel(Parcel in) {
            // The int constructor sets no field; both fields come only from the reads below, in
            // the order writeToParcel writes them.
            AliyunDiskOAuthResponse result = new AliyunDiskOAuthResponse(0);
            // readParcelable uses this class loader to find the nested class and its CREATOR; a
            // null written by writeParcelable comes back as null.
            result.token = in.readParcelable(AliyunDiskTokenResponse.class.getClassLoader());
            result.account = in.readParcelable(AliyunDiskAccountResponse.class.getClassLoader());
            return result;
        }

        @Override
        public AliyunDiskOAuthResponse[] newArray(int size) {
            return new AliyunDiskOAuthResponse[size];
        }
    };

    public AliyunDiskOAuthResponse() {
    }

    public AliyunDiskOAuthResponse(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(token, flags);
        dest.writeParcelable(account, flags);
    }
}
