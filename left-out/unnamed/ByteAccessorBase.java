/*
 * Abstract base for offset-addressed object writes, plain or compare-and-swap, with two shared
 * accessor instances created when the class loads.
 */
package unnamed;

public abstract class ByteAccessorBase {
   public static final LongAccessor longAccessor = new LongAccessor(0);
   public static final ObjectAccessor objectAccessor = new ObjectAccessor(0);

   public abstract void compareAndSwapObject(long offset, Object expected, Object update);

   public abstract void putObject(long offset, Object value);
}
