/*
 * Holds a named byte payload with its items and type, plus an extras map that stays null until the
 * first put or merge; toString returns only the name.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class TypedPayload {
    public final String name;
    public final byte[] data;
    public PayloadItem[] items;
    public final PayloadType type;
    public Map extras;

    public final void mergeExtras(Map map) {
        if (map == null) {
            return;
        }
        // A null map is ignored. If no extras exist yet, the given map is adopted as it is, so
        // later putExtra calls write into the caller's map.
        if (this.extras == null) {
            this.extras = map;
        } else {
            this.extras.putAll(map);
        }
    }

    public final void putExtra(ExtraKey key, Object value) {
        if (this.extras == null) {
            // An EnumMap keyed by ExtraKey keeps its entries in enum order.
            this.extras = new EnumMap(ExtraKey.class);
        }
        this.extras.put(key, value);
    }

    public final String toString() {
        return this.name;
    }

    public TypedPayload(String name, byte[] data, PayloadItem[] itemList, PayloadType validationType, int i) {
        this.name = name;
        this.data = data;
        this.items = itemList;
        this.type = validationType;
        this.extras = null;
    }

    public TypedPayload(String name, byte[] data, PayloadItem[] itemList, PayloadType validationType) {
        this(name, data, itemList, validationType, 0);
        System.currentTimeMillis();
    }
}
