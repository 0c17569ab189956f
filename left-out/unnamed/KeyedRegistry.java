/*
 * Two string-keyed maps of lists are kept here. entries is copied once from the LinkedHashMap
 * given to the constructor, and trie is created lazily by register. lookup takes the first value
 * of an entries list and writes the rest back under the same key, so repeated lookups of one key
 * yield successive values. register appends a provider to the trie list for a non-blank key and
 * returns a RegistryEntry built from that map, key and provider. matches delegates to predicate,
 * whose result must be a Boolean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyedRegistry implements StateRegistry {
    public KeyValueMap trie;
    public final UnaryFunction predicate;
    public final KeyValueMap entries;

    public KeyedRegistry(LinkedHashMap linkedHashMap, UnaryFunction predicate) {
        this.predicate = predicate;
        KeyValueMap restored = null;
        // A null or empty map leaves entries null, and lookup then returns null for every key.
        if (linkedHashMap != null && !linkedHashMap.isEmpty()) {
            KeyValueMap filled = new KeyValueMap(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                filled.put(entry.getKey(), entry.getValue());
            }
            restored = filled;
        }
        this.entries = restored;
    }

    @Override
    public final boolean matches(Object obj) {
        return ((Boolean) this.predicate.invoke(obj)).booleanValue();
    }

    @Override
    public final Object lookup(String str) {
        Object obj;
        KeyValueMap map = this.entries;
        if (map != null) {
            // The key is removed first; only a list with more than one value is written back
            // below, so a one-value list disappears after its single lookup.
            obj = map.remove(str);
        } else {
            obj = null;
        }
        List list = (List) obj;
        if (list != null && !list.isEmpty()) {
            // keep the remaining values under the same key for later lookups
            if (list.size() > 1 && map != null) {
                // Trace for a stored list [a, b, c]: this call returns a and stores the view [b,
                // c]; the next returns b and stores [c]; the third returns c and the key is gone.
                List listSubList = list.subList(1, list.size());
                int index = map.findIndex(str);
                if (index < 0) {
                    // A negative index is flipped with ~index, so -3 becomes slot 2.
                    index = index ^ (-1);
                }
                Object[] values = map.values;
                Object previous = values[index];
                map.keys[index] = str;
                values[index] = listSubList;
                List previousList = (List) previous;
            }
            return list.get(0);
        }
        return null;
    }

    @Override
    public final RegistryEntry register(String str, ValueProvider provider) {
        int length = str.length();
        // The scan returns at the first non-whitespace character, so any key holding one passes;
        // an empty or all-whitespace key falls through to failArgument.
        for (int i = 0; i < length; i++) {
            if (!CharChecks.isWhitespace(str.charAt(i))) {
                KeyValueMap map = this.trie;
                if (map == null) {
                    map = MapFactory.newMap();
                    this.trie = map;
                }
                // Providers registered under the same key accumulate in one list in registration
                // order.
                List list = (List) map.get(str);
                if (list == null) {
                    list = new ArrayList();
                    map.put(str, list);
                }
                list.add(provider);
                return new RegistryEntry(map, str, provider, 14);
            }
        }
        Logger2.failArgument("Registered key is empty or blank");
        // null is returned only if failArgument returns rather than throws.
        return null;
    }
}
