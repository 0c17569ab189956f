// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection is not
// served by the registry this build uses): the base of a list's selection, with its observer.
package unnamed;

/**
 * A list's selection, told to observers whenever it changes.
 */
public abstract class ItemSelection {

    /**
     * Told after every change of the selection.
     */
    public abstract static class Observer {
        public abstract void update();
    }
}
