/*
 * Subclasses implement handle for an IntentTarget and IntentResult; class loading creates an
 * unkept Intent.
 */
package unnamed;

import android.content.Intent;

public abstract class IntentResultHandler {

    static {
        new Intent();
    }

    public abstract void handle(IntentTarget target, IntentResult result);
}
