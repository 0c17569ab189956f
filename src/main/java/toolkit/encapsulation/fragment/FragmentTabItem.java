/*
 * Describes a tab for fragment pages and can travel through a Parcel as position, title and
 * serializable data, with TabItemCreator rebuilding it on the other side. The key is not written
 * to the parcel, so a rebuilt item has the empty key set by the no-argument constructor. Equality
 * and hashing use position, data and key but not the title.
 */
package toolkit.encapsulation.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import unnamed.HashKt;

public class FragmentTabItem implements Parcelable {

    public static final TabItemCreator CREATOR = new TabItemCreator(0);
    public int position;
    public String title;
    public Serializable data;

    public final String key;

    public FragmentTabItem() {
        this.title = "";
        this.key = "";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!this.getClass().equals(other != null ? other.getClass() : null)) {
            return false;
        } else {
            FragmentTabItem item = (FragmentTabItem) other;
            if (this.position != item.position) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, item.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.key, item.key);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Position, key and data all feed the hash, the same fields that equals compares, and a
        // null data contributes 0.
        int position = this.position;
        int result = HashKt.combineHash(position * 31, this.key, 31);
        Serializable data = this.data;
        int child = data != null ? data.hashCode() : 0;
        return (result + child) * 31;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: int, then string, then
        // serializable.
        dest.writeInt(this.position);
        dest.writeString(this.title);
        dest.writeSerializable(this.data);
    }

    public FragmentTabItem(int position) {
        this();
        this.position = position;
    }

    public static final class TabItemCreator implements Parcelable.Creator {
        public TabItemCreator(int i) {
            this();
        }

        @Override
        public FragmentTabItem createFromParcel(Parcel source) {
            FragmentTabItem item = new FragmentTabItem();
            item.position = source.readInt();
            String title = source.readString();
            // A null title read back becomes an empty string, the same default a new item gets.
            if (title == null) {
                title = "";
            }

            item.title = title;
            item.data = source.readSerializable();
            return item;
        }

        @Override
        public FragmentTabItem[] newArray(int size) {
            return new FragmentTabItem[size];
        }

        private TabItemCreator() {
        }
    }
}
