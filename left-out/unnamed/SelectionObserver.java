/*
 * Adapter observer that keeps TouchHelper's selection in line with data changes. Full changes and
 * range changes make the helper refresh, except when the payload is Selection-Changed. The three
 * position callbacks clear the helper's range, set each pending item to unselected and empty the
 * pending set; the third callback also refreshes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

/** Observes adapter changes and keeps the selection in sync with them. */
public final class SelectionObserver extends RecyclerView.AdapterDataObserver {

   public final TouchHelper touchHelper;

   public SelectionObserver(
         TouchHelper touchHelper) {
      this.touchHelper = touchHelper;
   }

   @Override
   public final void oO0OO00() {
      touchHelper.onDataSetChanged();
   }

   @Override
   public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      // A change whose payload is exactly Selection-Changed does not refresh; a null or any other
      // payload does.
      if (!"Selection-Changed".equals(payload)) {
        touchHelper.onDataSetChanged();
      }
   }

   @Override
   public final void oO0OOO(int fromPosition, int toPosition) {
      touchHelper.range = null;
      SelectionState currentSelection = touchHelper.selection;
      // Each pending item is set to false through the helper before the set is cleared, so the
      // helper is told about every item. Clearing first would leave them unreported.
      Iterator iterator = currentSelection.pendingItems.iterator();
   
      while(iterator.hasNext()) {
         Object selectionId = iterator.next();
         touchHelper.setItemState(selectionId, false);
      }
      currentSelection.pendingItems.clear();
   }

   @Override
   public final void oO0OOO0(int fromPosition, int toPosition) {
      touchHelper.range = null;
      SelectionState currentSelection = touchHelper.selection;
      Iterator iterator = currentSelection.pendingItems.iterator();
   
      while(iterator.hasNext()) {
         Object selectionId = iterator.next();
         touchHelper.setItemState(selectionId, false);
      }
      currentSelection.pendingItems.clear();
   }

   @Override
   public final void oO0OooO0(int fromPosition, int toPosition) {
      touchHelper.range = null;
      SelectionState currentSelection = touchHelper.selection;
      Iterator iterator = currentSelection.pendingItems.iterator();

      while(iterator.hasNext()) {
         Object selectionId = iterator.next();
         touchHelper.setItemState(selectionId, false);
      }

      currentSelection.pendingItems.clear();
      // Unlike the other two position callbacks, this one ends with a full refresh after the
      // pending items are dropped.
      touchHelper.onDataSetChanged();
   }
}
