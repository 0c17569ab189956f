/*
 * Holds three lazily created values and an insertion-ordered map. Each lazy value wraps a provider
 * given this holder; the two ProviderResolvers are told apart by 0 and 1.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SortedLazyHolder {

    public final LazyValue lazyFirst;

    public final LazyValue lazySecond;

    public final LazyValue lazyThird;

    public final LinkedHashMap entries = new LinkedHashMap<>();

    public SortedLazyHolder() {
        ProviderResolver first = new ProviderResolver(this, 0);
        lazyFirst = new LazyValue(first);
        ProviderResolver second = new ProviderResolver(this, 1);
        lazySecond = new LazyValue(second);
        DependencyProvider third = new DependencyProvider(this);
        lazyThird = new LazyValue(third);
    }

    // Orders map entries by their Integer keys
    public static final class EntryKeyComparator implements Comparator {

        public EntryKeyComparator() {
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            // Both entries must have Integer keys, or the casts throw ClassCastException.
            return CompareUtils.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
        }
    }

}
