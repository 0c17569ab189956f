/*
 * Supplier over a SortedLazyHolder whose result depends on kind. Kind 0 builds the list of every
 * registered provider, and any other kind picks a single provider from the list held in lazyFirst.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProviderResolver implements BooleanSupplier {
    public final int kind;
    public final SortedLazyHolder registry;

    public ProviderResolver(SortedLazyHolder sortedLazyHolder, int i) {
        this.kind = i;
        this.registry = sortedLazyHolder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SortedLazyHolder sortedLazyHolder = this.registry;
        switch (kind) {
            case 0:
                // Entries are ordered with SortedLazyHolder.EntryKeyComparator, and each LazyValue
                // is then forced, so every registered provider is resolved here.
                Iterable iterable = CollectionUtils.sortedWith(sortedLazyHolder.entries.entrySet(), new SortedLazyHolder.EntryKeyComparator());
                ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add((DependencyProvider) ((LazyValue) ((Map.Entry) it.next()).getValue()).getValue());
                }
                return arrayList;
            default:
                List providers = (List) sortedLazyHolder.lazyFirst.getValue();
                int size = providers.size();
                // One provider is returned as it is, and two or more are wrapped together in a
                // ChainedMatcher; an empty list reaches CoroutineErrors.fail instead.
                if (size != 0) {
                    return size != 1 ? new ChainedMatcher(providers) : (DependencyProvider) CollectionUtils.first(providers);
                }
                CoroutineErrors.fail("No providers registered. Please provide a dependency or register provider explicitly");
                // null comes back only if fail returns normally.
                return null;
        }
    }
}
