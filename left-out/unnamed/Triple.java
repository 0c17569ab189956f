/*
 * Immutable, serializable value of three objects with value equality. equals compares each slot
 * with Equality.areEqual, hashCode combines the slot hashes, and toString prints the slots as
 * (first, second, third).
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {

    public final Object first, second, third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof Triple)) return false;
        Triple other = (Triple) obj;
        if (!Equality.areEqual(first, other.first)) return false;
        if (!Equality.areEqual(second, other.second)) return false;
        if (!Equality.areEqual(third, other.third)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Null slots hash to 0, and each step multiplies by 31 before adding the next slot. For
        // hashes 1, 2, 3: (1*31+2)*31+3 gives 1026.
        int result = (first == null ? 0 : first.hashCode());
        result = 31 * result + (second == null ? 0 : second.hashCode());
        result = 31 * result + (third == null ? 0 : third.hashCode());
        return result;
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(first);
        sb.append(", ");
        sb.append(second);
        sb.append(", ");
        sb.append(third);
        sb.append(")");
        return sb.toString();
    }
}
