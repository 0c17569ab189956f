/*
 * Models one entry field with a numeric type and subType, an id or presetId, a name and a string
 * value, carried through JSON and Parcels. For type 2 the value holds a JSON list: parseValueList
 * decodes it once into the transient valueList. prepareValue writes that list back into value and
 * assigns a time-based id when both ids are null. After editing the list, call prepareValue before
 * the item is saved or parcelled, since only value travels.
 */
package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import unnamed.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = false)
public class InputItem implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(0);
    @Json(name = "type") public int type;
    @Json(name = "subType") public int subType;
    @Json(name = "id") public String id;
    @Json(name = "presetId")
    public String presetId;
    @Json(name = "name")
    public String name;
    @Json(name = "preset")
    public String preset;
    @Json(name = "valueHash")
    public int valueHash;
    @Json(name = "value")
    public String value;
    /**
     * writeToParcel does not write these transient fields, so a parcelled copy starts without
     * them.
     */
    public transient int transientInt;
    public transient List valueList;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts other when its class is this class or a superclass of it.
        if (other == null || !other.getClass().isAssignableFrom(this.getClass())) {
            return false;
        }
        InputItem o = (InputItem)other;
        if (!Intrinsics.areEqual(id, o.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(presetId, o.presetId)) {
            return false;
        }
        // Two items whose ids are both null are unequal unless they are the same object, since
        // neither id identifies the entry.
        return id != null || presetId != null;
    }

    @Override
    public final int hashCode() {
        String string2 = id;
        int n = 0;
        int n2 = (string2 != null ? string2.hashCode() : 0) * 31;
        String string3 = presetId;
        if (string3 != null) {
            n = string3.hashCode();
        }
        // Built from the same two fields that equals compares.
        return n2 + n;
    }

    public final InputItem copy() {
        // The copy takes type, subType, id, presetId, name and value; preset, valueHash and the
        // transient fields keep their defaults.
        InputItem inputItem = new InputItem();
        inputItem.type = type;
        inputItem.subType = subType;
        inputItem.id = id;
        inputItem.presetId = presetId;
        inputItem.name = name;
        inputItem.value = value;
        return inputItem;
    }

    public final List parseValueList() {
        // Parses only when valueList is unset, type is 2 and value is non-empty; otherwise it
        // returns whatever valueList already holds, which may be null.
        if (valueList == null && type == 2 && !TextUtils.isEmpty(value)) {
            valueList = JsonUtils.listFromJson(value);
        }
        return valueList;
    }

    public final void prepareValue() {
        if (presetId == null && id == null) {
            // Time-based id with a small random suffix
            long l = System.currentTimeMillis() * 100;
            // With a clock reading of 1234 ms, l is 123400 and the id falls between 123400 and
            // 123499.
            id = String.valueOf(kotlin.random.Random.Default.nextLong(100L) + l);
        }
        switch (type) {
            case 2: {
                // With no decoded list, value is left unchanged.
                if (valueList == null) break;
                value = JsonUtils.toJson(valueList);
                break;
            }
            case 1: {
                break;
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // createFromParcel reads the same seven values in this order.
        parcel.writeInt(type);
        parcel.writeInt(subType);
        parcel.writeString(id);
        parcel.writeString(presetId);
        parcel.writeString(name);
        parcel.writeInt(valueHash);
        parcel.writeString(value);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(int i) {
            this();
        }

        private ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            InputItem item = new InputItem();
            item.type = parcel.readInt();
            item.subType = parcel.readInt();
            item.id = parcel.readString();
            item.presetId = parcel.readString();
            item.name = parcel.readString();
            item.valueHash = parcel.readInt();
            item.value = parcel.readString();
            return item;
        }

        @Override
        public final Object[] newArray(int n) {
            return new InputItem[n];
        }
    }
}
