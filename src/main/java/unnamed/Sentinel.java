package unnamed;

public final class Sentinel {
   // The int argument only selects this constructor.
   public Sentinel(int marker) {
      this();
   }

   /**
    * This is the only body; the public int overload delegates here.
    */
   private Sentinel() {
   }
}
