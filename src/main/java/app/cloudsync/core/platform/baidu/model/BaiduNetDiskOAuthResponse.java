/*
 * Pairs a Baidu token response with the account response. Both pass through one Parcel as nested
 * Parcelables, token first and account second. The two-argument constructor builds the pair
 * directly.
 */
package app.cloudsync.core.platform.baidu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaiduNetDiskOAuthResponse implements Parcelable {
    public BaiduNetDiskTokenResponse token;
    public BaiduNetDiskAccountResponse account;

    public static final Parcelable.Creator<BaiduNetDiskOAuthResponse> CREATOR = new Parcelable.Creator<BaiduNetDiskOAuthResponse>() {
        @Override
        public BaiduNetDiskOAuthResponse createFromParcel(Parcel in) {
            // The int constructor sets no field; token and account come only from the two reads
            // below.
            BaiduNetDiskOAuthResponse result = new BaiduNetDiskOAuthResponse(0);
            // readParcelable finds the nested CREATOR through this class loader, and a null
            // written by writeParcelable is read back as null.
            result.token = in.readParcelable(BaiduNetDiskTokenResponse.class.getClassLoader());
            result.account = in.readParcelable(BaiduNetDiskAccountResponse.class.getClassLoader());
            return result;
        }

        @Override
        public BaiduNetDiskOAuthResponse[] newArray(int size) {
            return new BaiduNetDiskOAuthResponse[size];
        }
    };

    public BaiduNetDiskOAuthResponse() {
    }

    public BaiduNetDiskOAuthResponse(int i) {
    }

    /**
     * Stores the given references as they are, so either field may be null.
     */
    public BaiduNetDiskOAuthResponse(BaiduNetDiskTokenResponse token, BaiduNetDiskAccountResponse account) {
        this.token = token;
        this.account = account;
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
