package unnamed;

/**
 * Resets the state's current value to its initial value.
 */
public final class ResetStateAction extends LambdaBase implements Func1 {
   public static final ResetStateAction INSTANCE = new ResetStateAction();

   public ResetStateAction() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be a StateHolder or the cast throws; the result is always
      // UnitValue.INSTANCE.
      StateHolder holder = (StateHolder)o;
      holder.getState().current = holder.getState().initial;
      return UnitValue.INSTANCE;
   }
}
