/*
 * Adapts a RecyclerView to ViewDelegate: it reports the on-screen visible height and posts or
 * removes frame callbacks on the view's animation timing.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerViewDelegate extends ViewDelegate {
   public final RecyclerView recyclerView;

   public RecyclerViewDelegate(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   public final int getVisibleHeight() {
      // Uses the global visible rectangle, so a view partly scrolled off screen reports only the
      // height of its shown part.
      Rect rect = new Rect();
      this.recyclerView.getGlobalVisibleRect(rect);
      return rect.height();
   }

   public final void postFrameCallback(FrameCallback frame) {
      WeakHashMap tags = ViewCompat.tags;
      this.recyclerView.postOnAnimation(frame);
   }

   public final void removeFrameCallback(FrameCallback frame) {
      this.recyclerView.removeCallbacks(frame);
   }
}
