/*
 * Pairs an intent with a separate extras bundle so both travel as one value.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class IntentWithExtras {
    public final Intent intent;
    public final Bundle extras;

    public IntentWithExtras(final Intent intent, final Bundle extras) {
        this.intent = intent;
        this.extras = extras;
    }
}
