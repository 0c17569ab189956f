package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by their string keys. */
public final class MapKeyComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        // Keys must be Strings; any other key type throws ClassCastException.
        return Comparisons.compare((String) ((Map.Entry) o).getKey(), (String) ((Map.Entry) o1).getKey());
    }
}
