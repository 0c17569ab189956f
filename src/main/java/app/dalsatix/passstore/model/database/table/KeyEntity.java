package app.dalsatix.passstore.model.database.table;

import android.os.Parcel;
import android.os.Parcelable;

import app.dalsatix.passstore.model.bean.KeyItem;

/**
 * A key row: its KeyItem is encrypted in details; overview holds the list and autofill summary.
 */
public final class KeyEntity extends EncEntity<KeyItem> implements Parcelable {
    public static final Creator CREATOR = new Creator();

    public String templateId;
    public boolean recycled;
    public int disableAutofill;
    public String overview;

    public KeyEntity() {
    }

    public KeyEntity(Parcel parcel) {
        super(parcel);
        templateId = parcel.readString();
        recycled = parcel.readInt() != 0;
        disableAutofill = parcel.readInt();
        overview = parcel.readString();
    }

    @Override
    public final Class getBeanClass() {
        return KeyItem.class;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(templateId);
        parcel.writeInt(recycled ? 1 : 0);
        parcel.writeInt(disableAutofill);
        parcel.writeString(overview);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new KeyEntity(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new KeyEntity[size];
        }
    }
}
