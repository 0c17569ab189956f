package unnamed;

import android.content.Intent;

/**
 * Posted on the EventBus by IntentRelayActivity with the intent that started it.
 */
public final class IntentReceivedEvent {
    public final Intent intent;

    public IntentReceivedEvent(Intent intent) {
        this.intent = intent;
    }
}
