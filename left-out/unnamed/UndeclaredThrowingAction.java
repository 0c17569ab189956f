/*
 * QueuedAction that runs a ThrowingBlock and always ends by throwing. It throws either the block's
 * own throwable or, when the block returns normally, a StopException, rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

public final class UndeclaredThrowingAction extends QueuedAction {

    public final ThrowingBlock delegate;

    public UndeclaredThrowingAction(ThrowingBlock block) {
        super(0);
        this.delegate = block;
    }

    @Override
    public final void run() {
        try {
            this.delegate.invoke();
            throw new StopException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
