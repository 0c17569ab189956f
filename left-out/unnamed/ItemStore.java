/*
 * Pairs a mutable item list with an index state that starts at 0.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemStore {
    public final ArrayList items = new ArrayList();
    public ItemIndex state = new ItemIndex(0);
}
