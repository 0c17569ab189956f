package app.dalsatix.passstore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.BaseLockActivity;
import unnamed.DeferredRunnable;
import unnamed.TaskHolder;
import unnamed.UpdateTask;

/**
 * The main screen: MainNavFragment with its own toolbar and the bottom tabs.
 */
public class MainActivity extends BaseLockActivity {
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // MainNavFragment brings its own app bar.
        findViewById(R.id.appbar).setVisibility(View.GONE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new MainNavFragment()).commitNow();
            // Once the screen is up, an update the last check found is offered.
            container.post(new DeferredRunnable(new TaskHolder(getApplicationContext(), new UpdateTask()), 0));
        }
    }

    public static final class Companion {
        /** Opens the main screen from a notification. */
        public PendingIntent createPendingIntent(Context context) {
            Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
