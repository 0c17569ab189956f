/*
 * Holder that stores the list reference passed in, without copying it.
 */
package unnamed;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
