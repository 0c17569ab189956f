/*
 * Error callback taking one argument: it casts the argument to Event, ignores it and returns the
 * unit value.
 */
package unnamed;

public final class LoadCompleteHandler
        extends LambdaBase
        implements ErrorCallback {
    public static final LoadCompleteHandler INSTANCE = new LoadCompleteHandler();

    public LoadCompleteHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        Event event = (Event) error;
        return UnitValue.INSTANCE;
    }
}
