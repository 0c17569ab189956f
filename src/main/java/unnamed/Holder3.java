package unnamed;

public final class Holder3 {
   // The int argument only selects this constructor.
   public Holder3(int marker) {
      // This is the only body; the public int overload delegates here.
      this();
   }

   private Holder3() {
   }
}
