/*
 * Runnable, disposable task that reports success with the value zero to its observer when run; its
 * disposal state lives in the inherited atomic reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SuccessTask extends AtomicReference<Object> implements DisposeHandle, Runnable {
    public final ResultObserver observer;

    public SuccessTask(ResultObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        DisposeUtils.dispose(this);
    }

    @Override
    public final void run() {
        observer.onSuccess(Long.valueOf(0));
    }
}
