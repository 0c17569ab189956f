/*
 * Caches a LocaleListCompat built from the platform default LocaleList and rebuilds it only when
 * the default list becomes a different object; both cache fields are read and replaced together
 * under one lock.
 */
package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;

public final class LocaleListCache {

    public LocaleList cachedLocales;
    public LocaleListCompat cachedResult;
    public final LockObject lock;

    public LocaleListCache() {
        this.lock = new LockObject();
    }

    public final LocaleListCompat getLocaleInfo() {
        LocaleListCompat result;
        LocaleList platformLocales = LocaleList.getDefault();

        synchronized(lock) {

            LocaleListCompat existing = this.cachedResult;

            // Identity, not equals: a new LocaleList with the same locales still forces a rebuild.
            if (existing != null && platformLocales == this.cachedLocales) {
                result = existing;
            } else {
                int size = platformLocales.size();
                ArrayList localeItems = new ArrayList(size);

                for(int i = 0; i < size; ++i) {
                    localeItems.add(new LocaleItem(platformLocales.get(i)));
                }

                LocaleListCompat newListCompat = new LocaleListCompat(localeItems);
                this.cachedLocales = platformLocales;
                this.cachedResult = newListCompat;
                result = newListCompat;
            }
        }

        return result;
    }
}
