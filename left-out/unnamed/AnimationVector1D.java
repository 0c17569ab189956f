/*
 * Holds one float as a one-dimensional animation vector. Index 0 reads and writes the value, any
 * other index reads 0 and ignores writes, and equality and hashing depend on the value alone.
 */
package unnamed;

public final class AnimationVector1D extends AnimationVector {
    public float value;
    public final int dimensionCount;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AnimationVector1D) || ((AnimationVector1D)other).value != this.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final float get(int index) {
        if (index == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }

    @Override
    public final int getSize() {
        return this.dimensionCount;
    }

    @Override
    public final AnimationVector newZeroVector() {
        // Returns a new instance instead of clearing this one, so the caller gets a zero vector it
        // owns independently.
        return new AnimationVector1D(0.0f);
    }

    @Override
    public final void set(float value, int index) {
        if (index == 0) {
            this.value = value;
        }
    }

    @Override
    public final void reset() {
        this.value = 0.0f;
    }

    public AnimationVector1D(float value) {
        // Passes 0 to the base constructor, while getSize reports dimensionCount, which is fixed
        // at 1 here.
        super(0);
        this.value = value;
        this.dimensionCount = 1;
    }
}
