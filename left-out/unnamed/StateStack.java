/*
 * Holder for two parallel arrays, ints and objects, each starting with 16 slots, plus a size count
 * kept on its own.
 */
package unnamed;

public final class StateStack {
   public int size;
   public int[] ints = new int[16];
   public StackEntry[] objects = new StackEntry[16];
}
