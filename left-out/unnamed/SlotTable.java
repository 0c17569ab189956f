/*
 * Fixed-capacity table holding values and handles in two arrays of equal length, with size
 * starting at zero.
 */
package unnamed;

public final class SlotTable {
    public final CallContext owner;
    public final Object[] values;
    public final SlotHandle[] handles;
    public int size;

    public SlotTable(int size, CallContext owner) {
        this.owner = owner;
        this.values = new Object[size];
        this.handles = new SlotHandle[size];
    }
}
