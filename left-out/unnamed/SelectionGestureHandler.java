/*
 * Turns touch gestures on items into selection changes: a long press starts or extends a
 * selection, and a single tap, or the up event of a double tap, extends, deselects or adds items
 * while a selection is active. The selector decides whether an event hits an item and resolves it,
 * the predicate gates which keys may be newly selected, and the runnables report a long-press
 * start and each change.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class SelectionGestureHandler extends SelectionGestureListener {

    public final Selector selector;

    public final SelectionTracker.SelectionPredicate selectionPredicate;

    public final ShowIconRunnable onSelectionChanged;

    public final SelectionController controller;

    public final LoadListener anchorController;

    public final ChangeCallback onChangeCallback;

    public final ShowIconRunnable onLongPressStart;

    public SelectionGestureHandler(
            @NonNull TouchHelper selectionTracker,
            @NonNull KeyProvider keyProvider,
            @NonNull Selector selector,
            @NonNull SelectionTracker.SelectionPredicate selectionPredicate,
            @NonNull ShowIconRunnable onSelectionChanged,
            @NonNull LoadListener anchorController,
            @NonNull SelectionController controller,
            @NonNull SelectionCallback callback,
            @NonNull ChangeCallback onChangeCallback,
            @NonNull ShowIconRunnable onLongPressStart) {
        // The four checked dependencies must be non-null; the runnables and change callback are
        // stored without checks.
        super(selectionTracker, keyProvider, callback);
        Preconditions.checkState(selector != null);
        Preconditions.checkState(selectionPredicate != null);
        Preconditions.checkState(controller != null);
        Preconditions.checkState(anchorController != null);
        this.selector = selector;
        this.selectionPredicate = selectionPredicate;
        this.onSelectionChanged = onSelectionChanged;
        this.controller = controller;
        this.anchorController = anchorController;
        this.onChangeCallback = onChangeCallback;
        this.onLongPressStart = onLongPressStart;
    }

    @Override
    public final boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        // Only the finishing up event of a double tap is handled, as a single tap; every other
        // double-tap event returns false.
        return e.getActionMasked() == MotionEvent.ACTION_UP ? onSingleTapUp(e) : false;
    }

    @Override
    public final void onLongPress(@NonNull MotionEvent e) {
        // Events the selector rejects, or cannot resolve to an item, are ignored.
        if (!selector.canSelect(e)) {
            return;
        }
        IntResolver resolver = selector.resolve(e);
        if (resolver != null) {
            onLongPressStart.run();
            // Extending takes priority over the already-selected and predicate checks; both
            // extending and a new selection fire the change callback, and onSelectionChanged runs
            // only for a new item in multi-select mode.
            if (shouldExtendSelection(e)) {
                extendSelection(resolver);
                onChangeCallback.run();
            } else if (selectionTracker.selection.contains(resolver.resolveInteger())) {
                // Already selected: nothing more to do.
            } else if (selectionPredicate.canSelect(resolver.resolveInteger())) {
                selectItem(resolver);
                if (selectionTracker.isMultiSelect()) {
                    onSelectionChanged.run();
                }
                onChangeCallback.run();
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(@NonNull MotionEvent e) {
        IntResolver resolver = selector.resolve(e);
        if (resolver != null) {
            resolver.getValueObject();
            if (selectionTracker.isSelectionActive()) {
                if (shouldExtendSelection(e)) {
                    extendSelection(resolver);
                } else if (selectionTracker.selection.contains(resolver.resolveInteger())) {
                    // A tap on a selected item deselects it unless the extend check matches first.
                    selectionTracker.deselect(resolver.resolveInteger());
                } else {
                    selectItem(resolver);
                }
                return true;
            } else {
                // Taps outside an active selection are not consumed.
                return false;
            }
        } else {
            // A tap on no item is passed to the tracker, whose result decides whether the tap is
            // consumed.
            return selectionTracker.handleUnhandledTap();
        }
    }

}
