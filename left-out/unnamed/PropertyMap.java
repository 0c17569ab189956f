/*
 * Builds a mutable property map by copying entries from a source PropertyBase, or from DEFAULT
 * when none is given; put adds an entry or replaces an existing one.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class PropertyMap extends PropertyBase {
    public PropertyMap() {
        this(0);
    }

    public PropertyMap(int n) {
        this(PropertyBase.Companion.DEFAULT);
    }

    public final void put(PropertyKey key, Object value) {
        this.map.put(key, value);
    }

    public PropertyMap(PropertyBase mutableProperties) {
        super();
        LinkedHashMap map = mutableProperties.map;
        this.map.putAll(map);
    }
}
