/*
 * A one-argument function, shared through INSTANCE, that casts its argument to StateHolder, clears
 * its state's dirty flag and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ClearFlagAction3 extends tj3 implements ErrorCallback {
    public static final ClearFlagAction3 INSTANCE;

    static {
        INSTANCE = new ClearFlagAction3();
    }

    public ClearFlagAction3() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        ((StateHolder) o).getState().dirty = false;
        return UnitValue.INSTANCE;
    }
}
