/*
 * Represents a tag whose data sits in a TagItem bean managed by the EncEntity base class. It adds
 * only a name accessor, the bean type and Parcelable support. CREATOR rebuilds instances through
 * the Parcel constructor, which leaves all reading to the base class.
 */
package app.dalsatix.passstore.model.database.table;

import android.os.Parcel;
import android.os.Parcelable;

import app.dalsatix.passstore.model.bean.TagItem;

public final class TagEntity extends EncEntity<TagItem> implements Parcelable {
    public static final Creator CREATOR = new Creator(0);

    public TagEntity() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads the name from the bean that getBean returns, not from any field of this class.
     */
    public final String getTagName() {
        return getBean().name;
    }

    @Override
    public final Class getBeanClass() {
        return TagItem.class;
    }

    public TagEntity(Parcel parcel) {
        super(parcel);
    }

    public static final class Creator implements Parcelable.Creator {
        public Creator(int i) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TagEntity(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TagEntity[size];
        }

        private Creator() {}
    }
}
