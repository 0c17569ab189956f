/*
 * Wraps an input tool code (1 Touch, 2 Mouse, 3 Stylus, 4 Eraser) as a value object compared only
 * by its int.
 */
package unnamed;

public final class ToolType {
    public static final ToolTypeCompanion Companion = new ToolTypeCompanion(0);
    public static final int TOUCH = 1;
    public static final int MOUSE = 2;
    public static final int STYLUS = 3;
    public static final int ERASER = 4;

    public final int value;

    /**
     * There is no range check: any int is kept, and codes outside 1 to 4 print as Unknown.
     */
    public ToolType(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return nameOf(this.value);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    /**
     * Two instances are equal exactly when their codes match, which keeps equals consistent with
     * hashCode.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ToolType) {
                if (this.value == ((ToolType) object).value) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Maps codes by plain comparison. For example, 3 gives Stylus, while 0 or 5 fall through to
     * Unknown.
     */
    public static String nameOf(int value) {
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    return value != 4 ? "Unknown" : "Eraser";
                }

                return "Stylus";
            }

            return "Mouse";
        }

        return "Touch";
    }

}
