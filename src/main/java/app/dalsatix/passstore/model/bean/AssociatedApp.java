/*
 * Describes an app by package name and platform code, and can travel through an Android Parcel and
 * through Moshi JSON. getIdentifier yields the package name only when platform is 1, and the
 * one-argument constructor sets that value. Equality and hashing use packageName and platform and
 * ignore name.
 */
package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppIdentity;

@JsonClass(generateAdapter = true)
public final class AssociatedApp implements AppIdentity, Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(0);
    @Json(name = "name") public String name;
    @Json(name = "packageName")
    public String packageName;
    @Json(name = "platform")
    public int platform;
    public AssociatedApp(String packageName) {
        this();
        this.packageName = packageName;
        // Lets getIdentifier return packageName for objects built this way; the no-arg constructor
        // leaves platform at 0.
        platform = 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class class_ = other != null ? other.getClass() : null;
        // Requires exactly the same class, so a subclass instance never compares equal.
        if (!AssociatedApp.class.equals(class_)) {
            return false;
        }
        AssociatedApp o = (AssociatedApp)other;
        if (!Intrinsics.areEqual(packageName, o.packageName)) {
            return false;
        }
        return platform == o.platform;
    }

    @Override
    public final int hashCode() {
        String string2 = packageName;
        // Uses the same two fields as equals, so equal objects hash alike; a null packageName
        // counts as 0.
        return ((string2 != null ? ((Object)string2).hashCode() : 0) * 31 + platform);
    }

    @Override
    public final String getIdentifier() {
        if (platform == 1) {
            return packageName;
        }
        return null;
    }

    public final String toString() {
        return "AssociatedApp(packageName=" + packageName + ", platform=" + platform + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order name, packageName, platform must match the read order in
        // createFromParcel.
        parcel.writeString(name);
        parcel.writeString(packageName);
        parcel.writeInt(platform);
    }

    public AssociatedApp() {
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(int i) {
            this();
        }

        private ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            AssociatedApp app = new AssociatedApp();
            app.name = parcel.readString();
            app.packageName = parcel.readString();
            app.platform = parcel.readInt();
            return app;
        }

        @Override
        public final Object[] newArray(int n) {
            return new AssociatedApp[n];
        }
    }
}
