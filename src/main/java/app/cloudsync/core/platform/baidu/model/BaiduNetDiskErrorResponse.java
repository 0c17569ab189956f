/*
 * Carries errno, errmsg and request_id as strings. It is the base class for the Baidu models here
 * and for AliyunDiskAccountResponse. In a Parcel the three strings are written and read in the
 * same order.
 */
package app.cloudsync.core.platform.baidu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskErrorResponse implements Parcelable {
    /**
     * Gson fills this from errno and leaves it null when the body has no such key.
     */
    @SerializedName("errno")
    public String errorNumber;
    @SerializedName("errmsg")
    public String errorMessage;
    @SerializedName("request_id")
    public String requestId;

    public static final Creator<BaiduNetDiskErrorResponse> CREATOR = new Creator<BaiduNetDiskErrorResponse>() {
        @Override
        public BaiduNetDiskErrorResponse createFromParcel(Parcel in) {
            return new BaiduNetDiskErrorResponse(in);
        }

        @Override
        public BaiduNetDiskErrorResponse[] newArray(int size) {
            return new BaiduNetDiskErrorResponse[size];
        }
    };

    public BaiduNetDiskErrorResponse() {
    }

    /**
     * Subclass Parcel constructors call this so the three base strings are consumed before their
     * own fields are read.
     */
    public BaiduNetDiskErrorResponse(Parcel in) {
        errorNumber = in.readString();
        errorMessage = in.readString();
        requestId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorNumber);
        dest.writeString(errorMessage);
        dest.writeString(requestId);
    }
}
