/*
 * Holds a single Delegate in a public final field that is set once at construction.
 */
package unnamed;

public final class Wrapper3 {
   public final Delegate delegate;

   public Wrapper3(Delegate delegate) {
      super();
      this.delegate = delegate;
   }
}
