/*
 * Adapts a two-argument call into one Holder.apply call. The first argument is cast to Composer,
 * and the second is unboxed as an Integer and then ignored. apply receives the stored action, that
 * composer and clamp(7), and the call returns SerialValue.instance. Both switch branches do the
 * same thing.
 */
package unnamed;

public final class ActionInvoker implements Function2 {
    public final int i;
    public final Holder instance;
    public final BooleanSupplier action;

    public ActionInvoker(Holder holder, BooleanSupplier action, int i, int i2) {
        // The stored selector comes from the fourth constructor argument; the third argument is
        // not kept.
        this.i = i2;
        this.instance = holder;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int clamp = ClampKt.clamp(7);
                this.instance.apply(this.action, composer, clamp);
                return SerialValue.instance;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int clamp2 = ClampKt.clamp(7);
                this.instance.apply(this.action, composer2, clamp2);
                return SerialValue.instance;
        }
    }
}
