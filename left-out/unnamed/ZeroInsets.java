/*
 * ProcessorInterface implementation whose four padding calculations all return 0, whatever the
 * density or layout direction.
 */
package unnamed;

public final class ZeroInsets implements ProcessorInterface {
    @Override
    public final int calculateBottomPadding(Density density) {
        return 0;
    }

    @Override
    public final int calculateLeftPadding(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int calculateRightPadding(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int calculateTopPadding(Density density) {
        return 0;
    }

    /**
     * Every two ZeroInsets are equal because the class holds no state, and hashCode returns the
     * constant 0 to stay consistent with that.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZeroInsets)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 0;
    }

    /**
     * Always reports zero on all four sides, matching the calculate methods.
     */
    public final String toString() {
        return "Insets(left=0, top=0, right=0, bottom=0)";
    }
}
