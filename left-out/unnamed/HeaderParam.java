/*
 * Name/value pair. equals compares both fields through StringMatcher.matches with a true flag, and
 * hashCode lowercases both with Locale.ROOT.
 */
package unnamed;

import java.util.Locale;

@SuppressWarnings({"PublicField", "unused"})
public final class HeaderParam {
    public final String name;
    public final String value;

    public HeaderParam(final String name1, final String value1) {
        this.name = name1;
        this.value = value1;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof HeaderParam)) {
            return false;
        }
        final HeaderParam other = (HeaderParam)o;
        return StringMatcher.matches(other.name, this.name, true) && StringMatcher.matches(other.value, this.value, true);
    }

    @Override
    public final int hashCode() {
        final Locale rootLocale = Locale.ROOT;
        final int namehash = this.name.toLowerCase(rootLocale).hashCode();
        // namehash * 31 + namehash is 32 * namehash. For example, a name hash of 1 gives 32 plus
        // the value hash.
        return this.value.toLowerCase(rootLocale).hashCode() + (namehash * 31 + namehash);
    }

    @Override
    public final String toString() {
        return HashKt.appendTail(new StringBuilder("HeaderValueParam(name=").append(this.name).append(", value="), this.value, ", escapeValue=false)");
    }
}
