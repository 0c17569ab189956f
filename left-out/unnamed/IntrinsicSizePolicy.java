/*
 * Sizes a layout to its largest child: measure gives every child the same constraints, takes the
 * largest width and height, and stores that size in the SizeState. Lookahead passes always store
 * it, while ordinary passes store it only until a lookahead pass has set initialized. Each
 * intrinsic query returns the largest matching child value, or 0 when there are no children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicSizePolicy implements MeasurePolicy {
    public final SizeState sizeState;
    /**
     * Becomes true after any lookahead measure; from then on, ordinary passes stop overwriting the
     * stored size.
     */
    public boolean initialized;

    /**
     * Takes the largest child maxIntrinsicWidth for the given n, so children reporting 40, 90 and
     * 60 give 90.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n) {
        if (list.isEmpty()) {
            return 0;
        }
        int n2 = ((Measurable)list.get((int)0)).maxIntrinsicWidth(n);
        // If the last index is below 1, the first child's value is returned without entering the
        // loop.
        int n3 = ListFactory.lastIndex(list);
        if (1 > n3) {
            return n2;
        }
        int i = 1;
        while (true) {
            int n4 = ((Measurable)list.get((int)i)).maxIntrinsicWidth(n);
            if (n4 > n2) {
                n2 = n4;
            }
            if (i == n3) {
                return n2;
            }
            ++i;
        }
    }

    /**
     * Measures each child once with the incoming constraints l and keeps running maxima. Children
     * of 100x20 and 60x50 give a 100-wide, 50-high result.
     */
    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long l) {
        long l2;
        List list2 = list;
        int n2 = list2.size();
        ArrayList arrayList = new ArrayList(n2);
        int n = 0;
        int n3 = 0;
        int n4 = list2.size();
        int n5 = 0;
        while (n5 < n4) {
            Object object = list2.get(n5);
            ++n5;
            Measurable measurable = (Measurable)object;
            Constraints p = measurable.measure(l);
            n3 = Math.max(n3, p.width);
            n = Math.max(n, p.height);
            arrayList.add(p);
        }
        if (measureScope.isLookingAhead()) {
            this.initialized = true;
            MutableState mutableState = this.sizeState.state;
            // Width goes in the high 32 bits and height in the low 32; the mask stops a negative
            // height from sign-extending over the width. Width 100 and height 50 pack to
            // 0x0000006400000032.
            l2 = (long)n & 0xFFFFFFFFL | (long)n3 << 32;
            PackedSize packedSize = new PackedSize(l2);
            ((Entry2)mutableState).setValue(packedSize);
        } else if (!this.initialized) {
            MutableState mutableState = this.sizeState.state;
            l2 = (long)n & 0xFFFFFFFFL | (long)n3 << 32;
            PackedSize packedSize = new PackedSize(l2);
            ((Entry2)mutableState).setValue(packedSize);
        }
        PlaceableList placeableList = new PlaceableList(arrayList);
        return measureScope.layout(n3, n, AlignmentLines.EMPTY, placeableList);
    }

    /**
     * Uses the same max-over-children scheme as maxIntrinsicWidth, but with each child's
     * maxIntrinsicHeight.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n) {
        if (list.isEmpty()) {
            return 0;
        }
        int n2 = ((Measurable)list.get((int)0)).maxIntrinsicHeight(n);
        int n3 = ListFactory.lastIndex(list);
        if (1 > n3) {
            return n2;
        }
        int i = 1;
        while (true) {
            int n4 = ((Measurable)list.get((int)i)).maxIntrinsicHeight(n);
            if (n4 > n2) {
                n2 = n4;
            }
            if (i == n3) {
                return n2;
            }
            ++i;
        }
    }

    /**
     * Takes the largest child minimum, so the result is never narrower than any one child's own
     * minimum width.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n) {
        if (list.isEmpty()) {
            return 0;
        }
        int n2 = ((Measurable)list.get((int)0)).minIntrinsicWidth(n);
        int n3 = ListFactory.lastIndex(list);
        if (1 > n3) {
            return n2;
        }
        int i = 1;
        while (true) {
            int n4 = ((Measurable)list.get((int)i)).minIntrinsicWidth(n);
            if (n4 > n2) {
                n2 = n4;
            }
            if (i == n3) {
                return n2;
            }
            ++i;
        }
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n) {
        if (list.isEmpty()) {
            return 0;
        }
        int n2 = ((Measurable)list.get((int)0)).minIntrinsicHeight(n);
        int n3 = ListFactory.lastIndex(list);
        if (1 > n3) {
            return n2;
        }
        int i = 1;
        while (true) {
            int n4 = ((Measurable)list.get((int)i)).minIntrinsicHeight(n);
            if (n4 > n2) {
                n2 = n4;
            }
            if (i == n3) {
                return n2;
            }
            ++i;
        }
    }

    /**
     * Keeps the SizeState whose state receives the packed size from measure.
     */
    public IntrinsicSizePolicy(SizeState sizeState) {
        this.sizeState = sizeState;
    }
}
