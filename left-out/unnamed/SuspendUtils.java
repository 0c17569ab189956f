package unnamed;

public abstract class SuspendUtils {
    public static final CoroutineSingletons coroutineSuspended;

    static {
        // Reading the field makes sure CoroutineRuntime is initialized first.
        int initState = CoroutineRuntime.initState;
        // Suspending functions return this marker when they suspend instead of completing.
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
