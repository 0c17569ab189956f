/*
 * A mutable anchor record for a StaggeredGridLayoutManager. The constructor and reset put it into
 * its unset state so it can be reused.
 */
package unnamed;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class AnchorInfo {
   public boolean invalidateOffsets;
   public final StaggeredGridLayoutManager layoutManager;
   public boolean layoutFromEnd;
   public int offset;
   public int position;
   public int[] spanReferenceLines;
   public boolean valid;

   public AnchorInfo(StaggeredGridLayoutManager staggeredGridLayoutManager) {
      this.layoutManager = staggeredGridLayoutManager;
      reset();
   }

   public final void reset() {
      this.position = -1;
      // Position -1 and an offset of Integer.MIN_VALUE are the unset markers.
      this.offset = Integer.MIN_VALUE;
      this.layoutFromEnd = false;
      this.valid = false;
      this.invalidateOffsets = false;
      int[] spanReferenceLines = this.spanReferenceLines;
      // Nothing in this class creates the array, so it may be null. When present, every entry
      // becomes -1.
      if (spanReferenceLines != null) {
         Arrays.fill(spanReferenceLines, -1);
      }
   }
}
