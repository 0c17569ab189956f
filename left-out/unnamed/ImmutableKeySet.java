/*
 * Presents a map's keys as an immutable set. Membership asks the map, while iteration, copying and
 * the list view all come from the given list. size reads the map's size field, so the set's size
 * and its contents agree only when the list holds exactly the map's keys.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableKeySet extends AbstractImmutableSet {
    public final transient ImmutableMap map;
    public final transient ImmutableList list;

    public ImmutableKeySet(ImmutableMap map, ImmutableList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(Object object) {
        // Membership is one map lookup rather than a scan of the list.
        return this.map.get(object) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int copyInto(Object[] dest) {
        return this.list.copyInto(dest);
    }

    @Override
    public final ImmutableSequence asList() {
        return this.list;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
