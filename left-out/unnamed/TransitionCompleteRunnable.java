/*
 * Reports a finished transition to its fragment operation. When run, it logs at verbose level if
 * that level is enabled, then passes the stored transition to operation.oO0OO0Oo. Both kinds take
 * the same steps, so kind does not change what happens.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

public final class TransitionCompleteRunnable implements Runnable {

    public final int kind;
    public final androidx.fragment.app.O0000OO operation;
    public final androidx.fragment.app.oO0OooO0 fragmentTransition;

    public TransitionCompleteRunnable(final androidx.fragment.app.O0000OO operation,
                                      final androidx.fragment.app.oO0OooO0 transition,
                                      final int kind) {
        this.kind = kind;
        this.operation = operation;
        this.fragmentTransition = transition;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The message string is built only when FragmentManager.oO0o0OOO(2) returns true,
                // and 2 equals Log.VERBOSE, the level the message is logged at.
                if (FragmentManager.oO0o0OOO(2)) {
                    Log.v("FragmentManager",
                            "Transition for operation " + operation + " has completed");
                }
                operation.oO0OO0Oo(fragmentTransition);
                break;
            default:
                if (FragmentManager.oO0o0OOO(2)) {
                    Log.v("FragmentManager",
                            "Transition for operation " + operation + " has completed");
                }
                operation.oO0OO0Oo(fragmentTransition);
                break;
        }
    }
}
