/*
 * Holds one item's five values: name, desc, weight, extra and info. Moshi maps each value to the
 * JSON key of the same name through a generated adapter, and Android parcels the values one by
 * one.
 */
package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TagItem extends EncItem implements Parcelable {
    public static final Parcelable.Creator<TagItem> CREATOR = new Parcelable.Creator<TagItem>() {
        // Reads the values in the order writeToParcel writes them. Changing the order on one side
        // only would shift every later value.
        public TagItem createFromParcel(Parcel in) {
            TagItem item = new TagItem();
            item.name = in.readString();
            item.desc = in.readString();
            item.weight = in.readInt();
            item.extra = in.readString();
            item.info = in.readString();
            return item;
        }

        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };

    @Json(name = "name") public String name;
    @Json(name = "desc") public String desc;
    @Json(name = "weight") public int weight;
    @Json(name = "extra") public String extra;
    @Json(name = "info") public String info;

    /**
     * Leaves every value as it is.
     */
    @Override
    public void clear() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(desc);
        out.writeInt(weight);
        out.writeString(extra);
        out.writeString(info);
    }
}
