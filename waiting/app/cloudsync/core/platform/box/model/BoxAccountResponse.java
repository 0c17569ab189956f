package app.cloudsync.core.platform.box.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonKey;

/**
 * Account details keyed by JSON names, also passed between components as a Parcel.
 */
public class BoxAccountResponse implements Parcelable {

    public static final Creator<BoxAccountResponse> CREATOR = new Creator<BoxAccountResponse>() {

        @Override
        public BoxAccountResponse createFromParcel(Parcel in) {
            // Fields are read back in exactly the order writeToParcel writes them: eight strings,
            // three longs, then five strings. Reordering, adding or removing a field on only one
            // side shifts every later value.
            BoxAccountResponse source = new BoxAccountResponse(0);
            source.type = in.readString();
            source.id = in.readString();
            source.name = in.readString();
            source.login = in.readString();
            source.createdAt = in.readString();
            source.modifiedAt = in.readString();
            source.language = in.readString();
            source.timezone = in.readString();
            source.spaceAmount = in.readLong();
            source.spaceUsed = in.readLong();
            source.maxUploadSize = in.readLong();
            source.status = in.readString();
            source.jobTitle = in.readString();
            source.phone = in.readString();
            source.address = in.readString();
            source.avatarUrl = in.readString();
            return source;
        }

        @Override
        public BoxAccountResponse[] newArray(int size) {
            return new BoxAccountResponse[size];
        }
    };
    @JsonKey("type")
    public String type;
    @JsonKey("id")
    public String id;
    @JsonKey("name")
    public String name;
    @JsonKey("login")
    public String login;
    @JsonKey("created_at")
    public String createdAt;
    @JsonKey("modified_at")
    public String modifiedAt;
    @JsonKey("language")
    public String language;
    @JsonKey("timezone")
    public String timezone;
    @JsonKey("space_amount")
    public long spaceAmount;
    @JsonKey("space_used")
    public long spaceUsed;
    @JsonKey("max_upload_size")
    public long maxUploadSize;
    @JsonKey("status")
    public String status;
    @JsonKey("job_title")
    public String jobTitle;
    @JsonKey("phone")
    public String phone;
    @JsonKey("address")
    public String address;
    @JsonKey("avatar_url")
    public String avatarUrl;

    public BoxAccountResponse() {

    }

    /**
     * Constructor the CREATOR uses; its argument is never read.
     */
    public BoxAccountResponse(int ignored) {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(login);
        dest.writeString(createdAt);
        dest.writeString(modifiedAt);
        dest.writeString(language);
        dest.writeString(timezone);
        // Storage figures travel as longs, so values beyond the int range survive the round trip.
        dest.writeLong(spaceAmount);
        dest.writeLong(spaceUsed);
        dest.writeLong(maxUploadSize);
        dest.writeString(status);
        dest.writeString(jobTitle);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(avatarUrl);
    }
}
