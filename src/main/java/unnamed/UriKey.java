/*
 * Value key made of an image Uri and a force-reload flag; two keys are equal only when both fields
 * match.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {

    public final Uri imageUri;
    public final boolean forceReload;

    public UriKey(boolean z, Uri uri) {
        this.imageUri = uri;
        this.forceReload = z;
    }


    @Override
    public final boolean equals(Object obj) {
        UriKey other;
        if (this == obj) {
            return true;
        }
        if ((obj != null ? obj.getClass() : null) != UriKey.class) {
            return false;
        }
        other = (UriKey) obj;
        // imageUri must not be null, because equals and hashCode call methods on it directly.
        return this.imageUri.equals(other.imageUri) && this.forceReload == other.forceReload;
    }


    @Override
    public final int hashCode() {
        // The hash is the Uri hash times 31 plus the boolean hash, built from the same two fields
        // that equals compares.
        return Boolean.hashCode(this.forceReload) + (this.imageUri.hashCode() * 31);
    }

}
