/*
 * Adapts a native-peer slot to Resource items: sizes come from the resource, and a set value is
 * forwarded as a selection.
 */
package unnamed;

public final class SelectionSlot extends SlotBase {

    public ItemListener listener;

    public SelectionSlot(long peer) {
        super(peer);
    }

    @Override
    public final int getItemSize(Object item) {
        // A null item counts as size 1.
        return item == null ? 1 : ((Resource) item).size();
    }

    @Override
    public final void setItemValue(Object container, Object item) {
        final ItemListener listener = this.listener;
        // Null items and an unset listener are ignored; container is never used.
        if (item == null || listener == null) {
            return;
        }
        listener.onItemSelected((Resource) item);
    }
}
