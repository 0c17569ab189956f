/*
 * Holds a Box account record whose string and long fields are bound to snake_case JSON keys
 * through Gson, and carries it between Android components as a Parcelable. The CREATOR rebuilds an
 * instance by reading the fields in exactly the order writeToParcel writes them, so the two lists
 * must change together.
 */
package app.cloudsync.core.platform.box.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BoxAccountResponse implements Parcelable {

    /**
     * Reads thirteen strings and three longs in the write order. A field added to only one side
     * shifts every later read onto the wrong slot, for example a long read where a string was
     * written.
     */
    public static final Creator<BoxAccountResponse> CREATOR = new Creator<BoxAccountResponse>() {

        @Override
        public BoxAccountResponse createFromParcel(Parcel in) {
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
    @SerializedName("type")
    public String type;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("login")
    public String login;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("modified_at")
    public String modifiedAt;
    @SerializedName("language")
    public String language;
    @SerializedName("timezone")
    public String timezone;
    /**
     * The three size fields are primitives, so a JSON body without these keys leaves them at 0
     * rather than null.
     */
    @SerializedName("space_amount")
    public long spaceAmount;
    @SerializedName("space_used")
    public long spaceUsed;
    @SerializedName("max_upload_size")
    public long maxUploadSize;
    @SerializedName("status")
    public String status;
    @SerializedName("job_title")
    public String jobTitle;
    @SerializedName("phone")
    public String phone;
    @SerializedName("address")
    public String address;
    @SerializedName("avatar_url")
    public String avatarUrl;

    public BoxAccountResponse() {

    }

    /**
     * Called by the CREATOR. Its argument is not read, and every field keeps its default until the
     * parcel values are assigned.
     */
    public BoxAccountResponse(int ignored) {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, so fields absent from the JSON survive the round trip as
        // null.
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(login);
        dest.writeString(createdAt);
        dest.writeString(modifiedAt);
        dest.writeString(language);
        dest.writeString(timezone);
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
