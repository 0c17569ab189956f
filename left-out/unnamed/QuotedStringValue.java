/*
 * Binary value holding a string, which it prints wrapped in double quotes. Values order first by
 * type id, then by string length, then lexically, so shorter strings sort first. Equality needs
 * exactly this class and equal strings.
 */
package unnamed;

import java.util.Arrays;

public final class QuotedStringValue extends BinaryValue  {
    public final String value;

    public QuotedStringValue(final String value) {
        this.value = value;
    }

    @Override
    public int typeId() {
        return tagOf((byte) 96);
    }

    @Override
    public int compareTo(Object o) {
        BinaryValue other = (BinaryValue) o;
        if (other.typeId() != this.typeId()) {
            return this.typeId() - other.typeId();
        } else {
            QuotedStringValue otherValue = (QuotedStringValue) other;
            // Example: "zz" sorts before "aaa" because its length 2 is less than 3, whatever the
            // characters.
            if (value.length() != otherValue.value.length()) {
                return this.value.length() - otherValue.value.length();
            } else {
                return this.value.compareTo(otherValue.value);
            }
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (QuotedStringValue.class != o.getClass()) {
            return false;
        } else {
            QuotedStringValue otherValue = (QuotedStringValue) o;
            return this.value.equals(otherValue.value);
        }
    }

    @Override
    public int hashCode() {
        // The type id is the same for every instance, so equal strings always give equal hashes,
        // which keeps hashing consistent with equals.
        return Arrays.hashCode(new Object[]{this.typeId(), this.value});
    }

    @Override
    public String toString() {
        return MethodTypes.wrap("\"", this.value, "\"");
    }
}
