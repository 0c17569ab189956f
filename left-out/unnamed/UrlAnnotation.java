/*
 * Value object wrapping one URL string. It equals another UrlAnnotation exactly when
 * Equality.areEqual matches their urls, and its hash comes from the url alone.
 */
package unnamed;

public final class UrlAnnotation implements AnnotationData {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UrlAnnotation(url="+this.url+')';
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UrlAnnotation)) {
                return false;
            } else {
                if (!Equality.areEqual(this.url, ((UrlAnnotation) other).url)) {
                    return false;
                }
            }
        }
        return true;
    }
}
