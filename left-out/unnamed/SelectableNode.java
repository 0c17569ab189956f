/*
 * Node that always reports itself selectable and returns itself as the selectable item.
 */
package unnamed;

public final class SelectableNode extends BaseNode implements SelectableItem {

    @Override
    public SelectableNode getSelf() {
        return this;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
