/*
 * Sends one of three fixed step commands to the held store, one per static method; the first step
 * is wrapped in a Wrapper before dispatch, while the other two are dispatched as bare commands.
 */
package unnamed;

public final class ActionDispatcher {
    public final Store store;

    public ActionDispatcher(Store store) {
        this.store = store;
    }

    public static void dispatchFirst(ActionDispatcher dispatcher) {
        final var ZERO = Zero.ZERO;
        dispatcher.store.dispatch(new Wrapper(new Command(new FirstStep())));
    }

    public static void dispatchSecond(ActionDispatcher dispatcher) {
        final var ZERO = Zero.ZERO;
        dispatcher.store.dispatch(new Command(new SecondStep()));
    }

    public static void dispatchThird(ActionDispatcher dispatcher) {
        final var ZERO = Zero.ZERO;
        dispatcher.store.dispatch(new Command(new ThirdStep()));
    }

}
