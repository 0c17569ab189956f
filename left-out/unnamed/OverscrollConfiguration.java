/*
 * Immutable value holding a glow color and a draw padding, with equality, hashing and text form
 * all built from both fields.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final ContentPadding drawPadding;

    /**
     * Every instance gets the same constant color and the padding from paddingOf(0.0F, 3).
     */
    public OverscrollConfiguration() {
        long glowColor = CoroutineUtils.toColor(4284900966L);
        ContentPadding drawPadding = PaddingFactory.paddingOf(0.0F, 3);
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        Class<?> klass = other != null
                ? other.getClass()
                : null;
        // Requires the exact class, so null and any other type compare unequal.
        if (!OverscrollConfiguration.class.equals(klass)) {
            return false;
        }

        OverscrollConfiguration that = (OverscrollConfiguration) other;
        if (!Timestamp.sameValue(this.glowColor, that.glowColor)) {
            return false;
        }
        return Equality.areEqual(this.drawPadding, that.drawPadding);
    }

    @Override
    public final int hashCode() {
        TimestampCompanion color = Timestamp.COMPANION;
        int colorSpaceId = ColorConstants.DEFAULT_ID;
        int glowHash = Long.hashCode(this.glowColor);
        // Combines the two field hashes as 31 times the color hash plus the padding hash, so it
        // covers the same fields that equals compares.
        return (glowHash * 31) + this.drawPadding.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OverscrollConfiguration(glowColor=");
        StringHelpers.appendColor(this.glowColor, ", drawPadding=", sb);
        sb.append(this.drawPadding);
        sb.append(')');
        return sb.toString();
    }
}
