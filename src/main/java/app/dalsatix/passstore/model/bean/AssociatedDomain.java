package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@JsonClass(generateAdapter = true)
public final class AssociatedDomain implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(0);
    @Json(name = "scheme") public String scheme;
    @Json(name = "host") public String host;
    public transient String wwwPrefix;
    public transient String hostWithoutPrefix;
    public transient String schemeAndHost;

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
        if (!AssociatedDomain.class.equals(class_)) {
            return false;
        }
        AssociatedDomain o = (AssociatedDomain)other;
        if (!Intrinsics.areEqual(scheme, o.scheme)) {
            return false;
        }
        return Intrinsics.areEqual(host, o.host);
    }

    @Override
    public final int hashCode() {
        String string2 = scheme;
        int n = (string2 != null ? string2.hashCode() : 0) * 31;
        String string3 = host;
        return n + (string3 != null ? ((Object)string3).hashCode() : 0);
    }

    public final void computeHost() {
        // The guard makes this run once per object. A null host gives an empty hostWithoutPrefix.
        if (wwwPrefix == null && hostWithoutPrefix == null) {
            String hostWithoutPrefix;
            String host = this.host;
            if (host != null && StringsKt.startsWith(host, "www.", false) && host.length() > "www.".length()) {
                wwwPrefix = "www.";
                hostWithoutPrefix = host.substring("www.".length());
            } else {
                hostWithoutPrefix = this.host;
            }
            // Set before schemeAndPrefix is called, because that method calls computeHost again
            // and this non-null value makes the guard skip the second run.
            this.hostWithoutPrefix = hostWithoutPrefix != null ? hostWithoutPrefix : "";
            String schemeAndHost = schemeAndPrefix();
            hostWithoutPrefix = this.hostWithoutPrefix;
            if (hostWithoutPrefix == null) {
                hostWithoutPrefix = "";
            }
            this.schemeAndHost = schemeAndHost.concat(hostWithoutPrefix);
        }
    }

    public final String schemeAndPrefix() {
        this.computeHost();
        String string2 = null;
        // A null scheme is concatenated as the text "null".
        string2 = wwwPrefix != null ? scheme + "://" + wwwPrefix : this.scheme + "://";
        return string2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only scheme and host are written; computeHost rebuilds the transient fields after
        // reading.
        parcel.writeString(scheme);
        parcel.writeString(host);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(int i) {
            this();
        }

        private ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            AssociatedDomain domain = new AssociatedDomain();
            domain.scheme = parcel.readString();
            domain.host = parcel.readString();
            return domain;
        }

        @Override
        public final Object[] newArray(int n) {
            return new AssociatedDomain[n];
        }
    }
}
