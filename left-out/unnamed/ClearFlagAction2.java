/*
 * Callback of one argument that takes a FlagHolder and switches its flag off; INSTANCE is a shared
 * instance that can be reused.
 */
package unnamed;

public final class ClearFlagAction2 extends Lambda implements ErrorCallback {
    public static final ClearFlagAction2 INSTANCE = new ClearFlagAction2();

    public ClearFlagAction2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FlagHolder flagHolder = (FlagHolder) obj;
        // The check means setEnabled is only called when the flag is currently on.
        if (flagHolder.isEnabled()) {
            flagHolder.setEnabled(false);
        }
        return UnitValue.INSTANCE;
    }
}
