/*
 * Holds three SubcomposeCallback instances bound to this object and told apart by an integer
 * selector. It also keeps a layout-direction singleton and a subcompose state that must be
 * attached before use.
 */
package unnamed;

public final class SubcomposeSlots {
   public final Singleton layoutDirection;
   public final SubcomposeCallback measurePolicy;
   public final SubcomposeCallback slotProvider;
   public final SubcomposeCallback slotGenerator;
   public LayoutNodeState subcomposeState;

   public SubcomposeSlots() {
      Singleton instance = Singleton.INSTANCE;
      this.layoutDirection = instance;
      this.measurePolicy = new SubcomposeCallback(this, 2);
      this.slotProvider = new SubcomposeCallback(this, 0);
      this.slotGenerator = new SubcomposeCallback(this, 1);
   }

   public final LayoutNodeState getSubcomposeState() {
      LayoutNodeState state = this.subcomposeState;
      // When unattached, the error is reported and null is returned if reportError returns
      // normally, so callers must check for null.
      if (state == null) {
         ErrorLogger.reportError("SubcomposeLayoutState is not attached to SubcomposeLayout");
         state = null;
      }

      return state;
   }
}
