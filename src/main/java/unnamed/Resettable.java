package unnamed;

/**
 * Something that reports whether it is ready and can be reset.
 */
public interface Resettable {
   boolean isReady();

   void reset();
}
