/*
 * Holder for a named, typed byte array with optional items and dimensions. sequence, lastId and
 * payload remain mutable so they can be assigned later.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParsedRecord {

    public final int depth;
    public final byte[] data;
    public final String name;
    public final List items;
    public final String type;
    public final int height;
    public final int width;
    public Integer sequence;
    public Integer lastId;
    public Object payload;

    public ParsedRecord(String name, String type, byte[] bytes) {
        // The short form reorders its arguments so bytes come first. It passes no items, width and
        // height of -1, and depth 0.
        this(bytes, name, null, type, -1, -1, 0);
    }

    public ParsedRecord(byte[] data, String name, ArrayList items, String type, int width, int height, int depth) {
        this.data = data;
        this.name = name;
        this.items = items;
        this.type = type;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}
