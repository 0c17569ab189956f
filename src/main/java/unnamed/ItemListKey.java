/*
 * A key built on a private copy of an item list. Equality, hashing and text output all use the
 * items alone, so two keys with the same items but different groupId are equal.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListKey {
    public final ArrayList items;
    public final int groupId;

    public ItemListKey(int groupId, ArrayList items) {
        // The copy means later changes to the caller's list cannot change this key's equality or
        // hash.
        ArrayList newItems = new ArrayList(items);
        this.items = newItems;
        this.groupId = groupId;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof ItemListKey)) {
            return false;
        }
        ItemListKey obj = (ItemListKey) other;
        return this.items.equals(obj.items);
    }

    public final int hashCode() {
        ArrayList items = this.items;
        return items.hashCode();
    }

    public final String toString() {
        return "{ " + this.items + " }";
    }
}
