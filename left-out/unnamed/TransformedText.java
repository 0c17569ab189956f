/*
 * Pairs a text with its offset mapping as a value type, with equality, hashing and string form
 * based on both fields.
 */
package unnamed;

public final class TransformedText {
    public final Text text;
    public final IntrinsicMeasurable offsetMapping;

    public TransformedText(Text text, IntrinsicMeasurable intrinsicMeasurable) {
        this.text = text;
        this.offsetMapping = intrinsicMeasurable;
    }

    /**
     * Two instances are equal only when both the texts and the mappings compare equal.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransformedText)) {
            return false;
        }
        object = (TransformedText)object;
        if (!Equality.areEqual(this.text, ((TransformedText)object).text)) {
            return false;
        }
        return Equality.areEqual(this.offsetMapping, ((TransformedText)object).offsetMapping);
    }

    /**
     * The result is text.hashCode() * 31 plus the mapping's hash, so both fields must be non-null
     * here or the call throws.
     */
    public final int hashCode() {
        return this.offsetMapping.hashCode() + this.text.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TransformedText(text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", offsetMapping=");
        stringBuilder.append(this.offsetMapping);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
