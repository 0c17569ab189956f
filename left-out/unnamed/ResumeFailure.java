/*
 * A failed completion that carries a volatile int flag, changed atomically through a static field
 * updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeFailure
extends FailedCompletion {
    /**
     * The updater finds the field by name, so the field must stay a volatile int named exactly as
     * written, or creating the updater throws.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeFailure.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public ResumeFailure(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
