/*
 * Carries the code and message strings that Gson fills from an error body, and is the base class
 * for the other Aliyun models here except the account and OAuth ones. Its Parcel form is just
 * those two strings, code first.
 */
package app.cloudsync.core.platform.aliyun.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AliyunDiskErrorResponse implements Parcelable {
    @SerializedName("code")
    public String errorCode;
    @SerializedName("message")
    public String errorMessage;

    public static final Creator<AliyunDiskErrorResponse> CREATOR = new Creator<AliyunDiskErrorResponse>() {
        @Override
        public AliyunDiskErrorResponse createFromParcel(Parcel in) {
            return new AliyunDiskErrorResponse(in);
        }

        @Override
        public AliyunDiskErrorResponse[] newArray(int size) {
            return new AliyunDiskErrorResponse[size];
        }
    };

    public AliyunDiskErrorResponse() {
    }

    /**
     * Subclass Parcel constructors chain here so the two leading strings are consumed before their
     * own fields.
     */
    public AliyunDiskErrorResponse(Parcel in) {
        errorCode = in.readString();
        errorMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorCode);
        dest.writeString(errorMessage);
    }
}
