/*
 * Value wrapper for a drawable resource id. Two instances are equal exactly when their ids match,
 * and the hash and text form come from that id alone.
 */
package unnamed;

public final class DrawableResource2 {
    public final int drawableResId;

    public DrawableResource2(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawableResource2)) {
            return false;
        }
        DrawableResource2 drawable = (DrawableResource2) other;
        return this.drawableResId == drawable.drawableResId;
    }

    @Override
    public final int hashCode() {
        // Hashing the same int that equals compares keeps equal instances consistent in hash-based
        // collections.
        return Integer.hashCode(this.drawableResId);
    }

    @Override
    public final String toString() {
        return TextFormat.wrap(this.drawableResId, "ImageResource(drawableResId=", ")");
    }
}
