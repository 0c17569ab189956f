/*
 * Value type for two colors packed as longs: selection handle and selection background. Equality
 * compares both through Timestamp.valuesEqual. The hash combines the two values as handle hash
 * times 31 plus background hash. The text form reads SelectionColors(selectionHandleColor=…,
 * selectionBackgroundColor=…).
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectionColors)) {
            return false;
        } else {
            SelectionColors colors = (SelectionColors) other;
            // A difference in the handle color returns false before the background is compared.
            if (!Timestamp.valuesEqual(this.selectionHandleColor, colors.selectionHandleColor)) {
                return false;
            } else {
                return Timestamp.valuesEqual(this.selectionBackgroundColor, colors.selectionBackgroundColor);
            }
        }
    }

    @Override
    public final int hashCode() {
        TimestampCompanion companion = Timestamp.COMPANION;
        int value = Defaults.VALUE;
        return Long.hashCode(this.selectionHandleColor) * 31 + Long.hashCode(this.selectionBackgroundColor);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        Formatter.appendValue(this.selectionHandleColor, ", selectionBackgroundColor=", builder);
        // Formatter.appendValue writes the handle color with the separator text, and the
        // background color is then appended through Timestamp.format before the closing
        // parenthesis.
        return builder.append(Timestamp.format(this.selectionBackgroundColor)).append(')').toString();
    }
}
