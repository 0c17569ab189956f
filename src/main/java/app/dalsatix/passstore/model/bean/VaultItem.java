/*
 * Holds a vault entry's name, account id, attributes, int type, info and description, mapped to
 * JSON keys by Moshi annotations and passed between Android components as a Parcelable.
 * generateAdapter is false, so no generated adapter class is requested for it.
 */
package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public final class VaultItem extends EncItem implements Parcelable {
    @Json(name = "name")
    public String name;

    @Json(name = "account_id")
    public String accountId;
    @Json(name = "attrs")
    public String attrs;

    @Json(name = "type")
    public int type;
    @Json(name = "info")
    public String info;
    @Json(name = "desc")
    public String description;

    // Serialize
    public static final Parcelable.Creator<VaultItem> CREATOR = new Parcelable.Creator<VaultItem>() {
        public VaultItem createFromParcel(Parcel p_in) {
            VaultItem result = new VaultItem();
            result.name = p_in.readString();
            result.accountId = p_in.readString();
            // The parcel order is name, accountId, description, type, attrs, info, which differs
            // from the field order; writeToParcel uses the same order, and both must change
            // together.
            result.description = p_in.readString();
            result.type = p_in.readInt();
            result.attrs = p_in.readString();
            result.info = p_in.readString();
            return result;
        }

        public VaultItem[] newArray(int size) {
            return new VaultItem[size];
        }
    };

    @Override
    public void clear() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p_out, int flags) {
        p_out.writeString(name);
        p_out.writeString(accountId);
        p_out.writeString(description);
        p_out.writeInt(type);
        p_out.writeString(attrs);
        p_out.writeString(info);
    }
}
