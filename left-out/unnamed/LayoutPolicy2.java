/*
 * Base for layout policies that hold a fixed priority and a mutable pending state. Subclasses must
 * measure a state against a list and transform insets for a target.
 */
package unnamed;

import java.util.List;

public abstract class LayoutPolicy2 {
    public final int priority;
    public LayoutState pendingState;

    public abstract LayoutState measureLayout(LayoutState state, List list);

    public abstract FieldKeyList applyInsets(LayoutTarget target, FieldKeyList insets);

    /**
     * The attach and detach hooks do nothing unless overridden.
     */
    public void onAttach(LayoutTarget target) {
    }

    public void onDetach(LayoutTarget target) {
    }

    public LayoutPolicy2(int i) {
        this.priority = i;
    }
}
