/*
 * Holds one int constant, NONE, set to zero; its initializer also references the Memory class.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryFlags {
    public static final int NONE;

    static {
        NONE = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
