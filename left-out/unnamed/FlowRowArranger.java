/*
 * Places measured items row by row. For each row, it turns the item widths into sizes that include
 * spacing, lets the default row arrangement turn those into main-axis positions within totalSize,
 * and places every item at its position and at the row's cross-axis offset. rows and
 * crossAxisOffsets are read by the same row index, so crossAxisOffsets needs at least as many
 * entries as rows has.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlowRowArranger implements ErrorCallback {

    public final ArrayList rows;
    public final MeasureScope measureScope;
    public final float spacing;
    public final int totalSize;
    public final ArrayList crossAxisOffsets;

    public FlowRowArranger(ArrayList list1,
                    MeasureScope measureScope,
                    float spacing,
                    int totalSize,
                    ArrayList crossAxisOffsets) {
        this.rows = list1;
        this.measureScope = measureScope;
        this.spacing = spacing;
        this.totalSize = totalSize;
        this.crossAxisOffsets = crossAxisOffsets;
    }

    @Override
    public Object invoke(Object obj) {
        Constraints.Placer crossAxisArranger = (Constraints.Placer) obj;
        int listSize = this.rows
                .size();
        for (int j = 0; j < listSize; j = j + 1) {
            List list1 = (List) this.rows
                    .get(j);
            int listSize2 = list1.size();
            int[] startOffsets = new int[listSize2];
            int i4 = 0;
            while (i4 < listSize2) {

                int chunks = ((Constraints) list1.get(i4)
                ).width;
                // Spacing is added after every item except the last; e.g. widths 30, 40 and 50
                // with spacing rounding to 8 px give sizes 38, 48 and 50.
                int spaces = i4 < ListFactory.getLastIndex(list1) ? measureScope.roundToPx(
                        spacing) : 0;
                startOffsets[i4] = chunks + spaces;
                i4 = i4 + 1;
            }
            int[] positions = new int[listSize2];
            // arrange fills positions, which the loop below then reads by the same item index k.
            RowArrangements.defaultArrangement.arrange(this.measureScope,
                    this.totalSize,
                    startOffsets,
                    measureScope.getLayoutDirection(),
                    positions);
            int listSize3 = list1.size();
            for (int k = 0; k < listSize3; k = k + 1) {
                Constraints.Placer.place(crossAxisArranger,
                        (Constraints) list1.get(k),
                        positions[k],
                        ((Number) crossAxisOffsets.get(j)).intValue());
            }
        }

        return UnitValue.INSTANCE;
    }

}
