/*
 * Compares map entries by casting their keys to String and comparing them with compareValues,
 * which orders null keys before non-null ones.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/** Orders map entries by their string keys. */
public final class MapKeyComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues((String) ((Map.Entry) o).getKey(), (String) ((Map.Entry) o1).getKey());
    }
}
