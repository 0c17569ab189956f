/*
 * Stateless one-argument function that reports StatusKeys.UPDATE with a Unit value to the
 * Callback2 it receives, then returns Unit.
 */
package unnamed;

public final class StatusUpdateAction extends Lambda implements ErrorCallback {
    public static final StatusUpdateAction instance = new StatusUpdateAction();

    public StatusUpdateAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Callback2 or the cast throws.
        Callback2 callback2 = (Callback2) obj;
        PropertyRef[] delegatedProperties = StatusProperties.delegatedProperties;
        StatusKeys.INSTANCE.getClass();
        callback2.onResult(StatusKeys.UPDATE, UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
