/*
 * Holds a fixed 256-int array with head and tail indices starting at zero.
 */
package unnamed;

public class RingBuffer {
   public final int[] buffer = new int[256];
   public int head;
   public int tail;
}
