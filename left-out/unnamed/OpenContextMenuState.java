/*
 * Represents an open context menu at a packed offset and rejects an unspecified offset at
 * construction. Equality and hashing follow the packed offset.
 */
package unnamed;

/**
 * Open state of a text context menu at a packed offset.
 */
public final class OpenContextMenuState extends ViewScope.Base {
    public final long offset;

    public OpenContextMenuState(long offset) {
        super(0);
        this.offset = offset;
        // An unspecified offset has NaN in both packed coordinates.
        if ((offset & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return;
        }
        Preconditions2.throwIllegalState("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
    }

    public final String toString() {
        return "Open(offset=" + AspectKt.formatOffset(this.offset) + ')';
    }

    public final int hashCode() {
        OffsetCompanion companion = AspectKt.Companion;
        return Long.hashCode(this.offset);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenContextMenuState)) {
            return false;
        } else {
            long otherOffset = ((OpenContextMenuState)other).offset;
            return AspectKt.equals(this.offset, otherOffset);
        }
    }
}
