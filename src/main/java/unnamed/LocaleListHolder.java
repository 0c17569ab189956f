/*
 * Wraps a LocaleList and delegates equality, hashing and the string form to it, so holders of
 * equal lists compare equal and hash the same.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    public final boolean equals(Object obj) {
        LocaleList localeList = ((LocaleListHolder) obj).localeList;
        return this.localeList.equals(localeList);
    }

    public final int hashCode() {
        return this.localeList.hashCode();
    }

    public final String toString() {
        return this.localeList.toString();
    }
}
