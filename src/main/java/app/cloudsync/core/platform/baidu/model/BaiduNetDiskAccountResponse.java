/*
 * Holds the Baidu account profile from Gson: two display names, the avatar URL, an int vipType and
 * a long uk, plus the inherited errno, errmsg and request_id. Its Parcel layout puts the three
 * base strings first, then three strings, an int and a long.
 */
package app.cloudsync.core.platform.baidu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskAccountResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("baidu_name")
    public String baiduName;
    @SerializedName("netdisk_name")
    public String netdiskName;
    @SerializedName("avatar_url")
    public String avatarUrl;
    @SerializedName("vip_type")
    public int vipType;
    @SerializedName("uk")
    public long userKey;

    public static final Parcelable.Creator<BaiduNetDiskAccountResponse> CREATOR = new Parcelable.Creator<BaiduNetDiskAccountResponse>() {
        @Override
        public BaiduNetDiskAccountResponse createFromParcel(Parcel in) {
            // The Parcel constructor consumes the base strings, so reading resumes at baiduName.
            BaiduNetDiskAccountResponse result = new BaiduNetDiskAccountResponse(in);
            result.baiduName = in.readString();
            result.netdiskName = in.readString();
            result.avatarUrl = in.readString();
            // readInt and readLong must match writeInt and writeLong in width and order; a Parcel
            // stores no field tags.
            result.vipType = in.readInt();
            result.userKey = in.readLong();
            return result;
        }

        @Override
        public BaiduNetDiskAccountResponse[] newArray(int size) {
            return new BaiduNetDiskAccountResponse[size];
        }
    };

    public BaiduNetDiskAccountResponse() {
    }

    public BaiduNetDiskAccountResponse(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(baiduName);
        dest.writeString(netdiskName);
        dest.writeString(avatarUrl);
        dest.writeInt(vipType);
        dest.writeLong(userKey);
    }
}
