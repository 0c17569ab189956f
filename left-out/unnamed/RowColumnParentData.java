/*
 * Value holder for a child's layout weight, fill flag and cross-axis alignment, with equality and
 * hashing over those three fields. The defaults are weight 0, fill true and no alignment.
 */
package unnamed;

public final class RowColumnParentData {
    public CrossAxisAlignment crossAxisAlignment = null;
    public boolean fill = true;
    public float weight = 0.0f;

    public RowColumnParentData() {
        this(0);
    }

    /**
     * The argument is ignored; the field initializers supply the defaults.
     */
    public RowColumnParentData(int i) {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowColumnParentData)) {
            return false;
        }
        RowColumnParentData rowColumnParentData = (RowColumnParentData) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Float.compare(this.weight, rowColumnParentData.weight) != 0 || this.fill != rowColumnParentData.fill) {
            return false;
        }
        return Integers.areEqual(this.crossAxisAlignment, rowColumnParentData.crossAxisAlignment);
    }

    public final int hashCode() {
        int combined = HashKt.mixBoolean(Float.hashCode(this.weight) * 31, 31, this.fill);
        CrossAxisAlignment alignment = this.crossAxisAlignment;
        // A null alignment adds 0 to the hash.
        return ((combined + (alignment == null ? 0 : alignment.hashCode())) * 31) + 0;
    }

    public final String toString() {
        // flowLayoutData always prints as null, since the class holds no such field.
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=" + ((Object) null) + ')';
    }
}
