/*
 * Shared one-argument callback: casts its argument to FloatHolder, reads the values array, and
 * returns the unit value.
 */
package unnamed;

public final class FloatArrayCleaner extends Lambda implements ErrorCallback {

    public static final FloatArrayCleaner INSTANCE = new FloatArrayCleaner();

    public FloatArrayCleaner() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        FloatHolder param = (FloatHolder)item;
        float[] values = param.values;
        return UnitValue.INSTANCE;
    }
}
