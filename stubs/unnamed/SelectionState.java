// Stand-in for androidx.recyclerview.selection's Selection (recyclerview-selection is not served
// by the registry this build uses): the selected keys, in the order they were selected.
package unnamed;

import java.util.LinkedHashSet;

public final class SelectionState {
    public final LinkedHashSet<Integer> ids = new LinkedHashSet<>();

    public int size() {
        return ids.size();
    }

    public boolean contains(int key) {
        return ids.contains(key);
    }
}
