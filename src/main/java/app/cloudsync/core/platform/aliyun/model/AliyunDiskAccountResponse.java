/*
 * Holds the account profile that Gson maps from snake_case JSON keys, together with the errno,
 * errmsg and request_id strings inherited from BaiduNetDiskErrorResponse. It also travels through
 * Android Parcels. writeToParcel lets the superclass write its three strings first and then
 * appends six account strings. CREATOR reads them back in that same order, with the Parcel
 * constructor taking the inherited part.
 */
package app.cloudsync.core.platform.aliyun.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.cloudsync.core.platform.baidu.model.BaiduNetDiskErrorResponse;

import com.google.gson.annotations.SerializedName;

public class AliyunDiskAccountResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("name")
    public String accountName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("default_drive_id")
    public String defaultDriveId;
    @SerializedName("resource_drive_id")
    public String resourceDriveId;
    @SerializedName("backup_drive_id")
    public String backupDriveId;

    public static final Parcelable.Creator<AliyunDiskAccountResponse> CREATOR = new Parcelable.Creator<AliyunDiskAccountResponse>() {
        @Override
        public AliyunDiskAccountResponse createFromParcel(Parcel in) {
            // The Parcel constructor has already read the three inherited strings, so the reads
            // below start at userId; they must keep the exact order of writeToParcel, since a
            // Parcel has no field names and one swap shifts every later value.
            AliyunDiskAccountResponse result = new AliyunDiskAccountResponse(in);
            result.userId = in.readString();
            result.accountName = in.readString();
            result.avatar = in.readString();
            result.defaultDriveId = in.readString();
            result.resourceDriveId = in.readString();
            result.backupDriveId = in.readString();
            return result;
        }

        @Override
        public AliyunDiskAccountResponse[] newArray(int size) {
            return new AliyunDiskAccountResponse[size];
        }
    };

    public AliyunDiskAccountResponse() {
    }

    /**
     * Reads only the inherited fields; CREATOR fills the six account fields afterwards.
     */
    public AliyunDiskAccountResponse(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(userId);
        dest.writeString(accountName);
        dest.writeString(avatar);
        dest.writeString(defaultDriveId);
        dest.writeString(resourceDriveId);
        dest.writeString(backupDriveId);
    }
}
