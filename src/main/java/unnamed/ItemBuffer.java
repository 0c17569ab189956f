/*
 * Holder for a public counter and a raw ArrayList of items, which callers update directly. Loading
 * the class builds a ConstructorGuard.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
    public int count;
    public final ArrayList items;

    static {
        new ConstructorGuard(0);
    }

    public ItemBuffer() {
        this.items = new ArrayList();
    }

    /**
     * Its int constructor only delegates to the private no-arg constructor.
     */
    public static final class ConstructorGuard {
        public ConstructorGuard(int i) {
            this();
        }

        private ConstructorGuard() {
        }
    }
}
