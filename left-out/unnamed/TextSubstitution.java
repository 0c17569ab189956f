/*
 * Holds the original text, a replacement for it, a flag for which one is shown, and a cached
 * layout. equals and hashCode compare all four, but toString prints only the cache and the flag.
 */
package unnamed;

public final class TextSubstitution {
    public final String text;
    public String substitution;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    public TextSubstitution(String text, String substitution) {
        this.text = text;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSubstitution)) return false;
        TextSubstitution that = (TextSubstitution) other;
        // Null-tolerant comparisons let substitution and layoutCache be null.
        if (!Equality.areEqual(text, that.text)) return false;
        if (!Equality.areEqual(substitution, that.substitution)) return false;
        if (isShowingSubstitution != that.isShowingSubstitution) return false;
        if (!Equality.areEqual(layoutCache, that.layoutCache)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // text must not be null here, or hashCode throws NullPointerException.
        int h = text.hashCode();
        h = HashKt.combineString(h * 31, substitution, 31);
        h = HashKt.combineBoolean(h, 31, isShowingSubstitution);
        // A null cache adds 0, so it matches equals, which treats two null caches as equal.
        return h + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextSubstitution(");
        sb.append("layoutCache=");
        sb.append(layoutCache);
        sb.append(", isShowingSubstitution=");
        return Formatter.appendBoolean(sb, isShowingSubstitution, ')');
    }
}
