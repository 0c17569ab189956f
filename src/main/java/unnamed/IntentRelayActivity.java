/*
 * Forwards the Intent that started this activity to the default EventBus as an
 * IntentReceivedEvent, then finishes at once; only subscribers registered at that moment receive
 * it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

public class IntentRelayActivity extends BaseActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EventBus eventBus = EventBus.getDefault();
      Intent intent = this.getIntent();
      IntentReceivedEvent event = new IntentReceivedEvent(intent);
      eventBus.post(event);
      this.finish();
   }
}
