package app.dalsatix.passstore.module.keyedit;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PinyinInitials;
import unnamed.SortableItem;

/**
 * An installed app as the app picker lists it: its package, label (title) and version
 * (description). The icon is loaded with the list and does not travel in a parcel.
 */
public final class PackageDetailInfo implements Parcelable, SortableItem {
    public static final Parcelable.Creator<PackageDetailInfo> CREATOR = new Parcelable.Creator<PackageDetailInfo>() {
        @Override
        public PackageDetailInfo createFromParcel(Parcel in) {
            return new PackageDetailInfo(in.readString(), in.readString(), in.readString());
        }

        @Override
        public PackageDetailInfo[] newArray(int size) {
            return new PackageDetailInfo[size];
        }
    };

    public final String packageName;
    public final String title;
    public final String description;
    public transient Drawable icon;

    public PackageDetailInfo(String packageName, String title, String description) {
        this.packageName = packageName;
        this.title = title;
        this.description = description;
    }

    /**
     * The title's initials (pinyin initials for Chinese), which the letter index groups by.
     */
    @Override
    public String getSortKey() {
        return PinyinInitials.toInitials(1, title);
    }

    /**
     * By sort key, then by title, ignoring case.
     */
    @Override
    public int compareTo(Object other) {
        PackageDetailInfo info = (PackageDetailInfo) other;
        String key = getSortKey() == null ? "" : getSortKey();
        String otherKey = info.getSortKey() == null ? "" : info.getSortKey();
        int byKey = key.compareToIgnoreCase(otherKey);
        if (byKey != 0) {
            return byKey;
        }
        return String.valueOf(title).compareToIgnoreCase(String.valueOf(info.title));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeString(title);
        out.writeString(description);
    }
}
