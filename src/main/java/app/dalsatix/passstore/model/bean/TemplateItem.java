/*
 * Holds a template's name, icon, description, weight, extra, info and list of InputItem entries,
 * mapped to JSON keys by Moshi annotations and passed between Android components as a Parcelable.
 * createFromParcel and writeToParcel must read and write the seven values in the same order and
 * with the same types, or values shift into the wrong fields.
 */
package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TemplateItem extends EncItem implements Parcelable {
    @Json(name = "name")
    public String name;
    @Json(name = "icon")
    public String icon;
    @Json(name = "desc")
    public String description;
    @Json(name = "weight")
    public int weight;

    @Json(name = "extra")
    public String extra;
    @Json(name = "info")
    public String info;

    /**
     * The JSON key is "item_ist", which differs from the field name, and TemplateItemJsonAdapter
     * reads and writes that exact key.
     */
    @Json(name = "item_ist")
    public List<InputItem> itemList;

    // Serialize
    public static final Parcelable.Creator<TemplateItem> CREATOR = new Parcelable.Creator<TemplateItem>() {
        public TemplateItem createFromParcel(Parcel p_in) {
            TemplateItem result = new TemplateItem();
            result.name = p_in.readString();
            result.icon = p_in.readString();
            result.description = p_in.readString();
            result.weight = p_in.readInt();
            result.extra = p_in.readString();
            result.info = p_in.readString();
            // A null list written by writeTypedList comes back here as null.
            result.itemList = p_in.createTypedArrayList(InputItem.CREATOR);
            return result;
        }

        public TemplateItem[] newArray(int size) {
            return new TemplateItem[size];
        }
    };

    @Override
    public void clear() {
        if (itemList != null) {
            for (InputItem i : itemList)
                i.value = null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p_out, int flags) {
        p_out.writeString(name);
        p_out.writeString(icon);
        p_out.writeString(description);
        p_out.writeInt(weight);
        p_out.writeString(extra);
        p_out.writeString(info);
        p_out.writeTypedList(itemList);
    }
}
