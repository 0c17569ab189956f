/*
 * Base gesture listener that applies taps to the selection held by a TouchHelper. selectItem
 * starts a range at the tapped item. extendSelection selects the item's key and anchors the range
 * there when the select call returns true. shouldExtendSelection reports whether a shift-modified
 * event may extend a selection that already exists.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Applies gesture callbacks to the current selection.
 */
public abstract class SelectionGestureListener extends GestureDetector.SimpleOnGestureListener {

  public final TouchHelper selectionTracker;
  public final GestureCallback callback;
  public final KeyLookup keyProvider;

  public SelectionGestureListener(
      TouchHelper selectionTracker,
      KeyLookup keyProvider,
      GestureCallback callback) {

    // The key provider and the callback must be non-null; the tracker is not checked.
    Checks.checkArgument(keyProvider != null);
    Checks.checkArgument(callback != null);

    this.selectionTracker = selectionTracker;
    this.keyProvider = keyProvider;
    this.callback = callback;
  }

  public final void selectItem(DetailsLookup.ValueBase item) {
    keyProvider.getClass();
    // The item must be non-null and have a real position, since -1 means it has none.
    Checks.checkArgument(item != null && item.getPosition() != -1);
    if (item != null) {
      item.getSelectionKey();
    }
    Checks.checkArgument(item != null);
    selectionTracker.startRange(item.getPosition(), 0);
    callback.getClass();
  }

  public final void extendSelection(DetailsLookup.ValueBase item) {
    Checks.checkArgument(item.getPosition() != -1);
    item.getSelectionKey();
    // The range is anchored at the item only when select returns true.
    if (selectionTracker.select(item.getSelectionKey())) {
      selectionTracker.anchorRange(item.getPosition());
    }

    // Both branches only touch the callback, so a selection of one item and a larger one are
    // handled alike here.
    if (selectionTracker.selection.size() == 1) {
      callback.getClass();
    } else {
      callback.getClass();
    }
  }

  public final boolean shouldExtendSelection(MotionEvent e) {
    // Meta state bit 1 is the shift key.
    return (e.getMetaState() & 1) != 0
        && selectionTracker.hasSelection()
        && keyProvider.getClass() != null;
  }
}
