/*
 * Holds padding for the four sides of a box, stored as start and end rather than left and right so
 * that it can follow the layout direction. Left and right are resolved for each call by layout
 * direction. Equality, hashing and the text form cover all four values. The constructor rejects
 * invalid values after the fields are assigned.
 */
package unnamed;

public final class ContentPadding implements LengthProvider {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public ContentPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // A NaN side also fails its >= test, so NaN is refused along with negative values. The
        // non-short-circuit & evaluates all four comparisons.
        if (!((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f))) {
            String message = "Padding must be non-negative";
            Errors.illegalArgument(message);
        }
    }

    @Override
    public final float getBottom() {
        return this.bottom;
    }

    @Override
    public final float getTop() {
        return this.top;
    }

    @Override
    public final float getLeft(LayoutDirection layoutDirection) {
        // Only Ltr maps start to the left side, and any other direction gives end. For example,
        // with start=4 and end=8 under Rtl, the left padding is 8.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ContentPadding)) {
            return false;
        }
        ContentPadding other = (ContentPadding) obj;
        float otherStart = other.start;
        return FloatUtils.equal(this.start, otherStart) && FloatUtils.equal(this.top, other.top) && FloatUtils.equal(this.end, other.end) && FloatUtils.equal(this.bottom, other.bottom);
    }

    @Override
    public final float getRight(LayoutDirection layoutDirection) {
        // This mirrors getLeft. Under Ltr, right is end; under any other direction, right is
        // start.
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final int hashCode() {
        // start, top and end are folded through mixHash with multiplier 31, and bottom's hash is
        // added last, so the four fields that equals compares all feed the hash.
        return Float.hashCode(this.bottom) + Formatter.mixHash(this.end, Formatter.mixHash(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PaddingValues(start=" + FloatUtils.format(this.start) + ", top=" + FloatUtils.format(this.top) + ", end=" + FloatUtils.format(this.end) + ", bottom=" + FloatUtils.format(this.bottom) + ")";
    }
}
