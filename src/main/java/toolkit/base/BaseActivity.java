/*
 * Base activity that keeps a static weak reference to the most recently created or resumed
 * instance, forwards activity results to registered listeners, and releases its handler, lifecycle
 * helper and listeners on destroy. ActivityHolder reads that shared reference and hands the
 * activity out only while it is neither finishing nor destroyed. Because the reference is weak, a
 * destroyed activity can still be garbage-collected even though the static field points at it.
 */
package toolkit.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import unnamed.ActivityResultListener;
import unnamed.LifecycleHelper;
import unnamed.ListenerRegistry;

public abstract class BaseActivity extends AppCompatActivity {

    public static final ActivityHolder holder = new ActivityHolder(0);
    public static WeakReference currentActivity;
    public Handler handler;
    public LifecycleHelper lifecycleHelper;
    public final ListenerRegistry plugins = new ListenerRegistry();

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each listener in the registry snapshot is cast to ActivityResultListener and notified
        // before the default handling runs; a null snapshot skips the loop.
        Object[] listeners = this.plugins.snapshot();
        if (listeners != null) {
            for (Object listener : listeners) {
                ((ActivityResultListener) listener).onActivityResult(this, requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // An IllegalStateException thrown by the default back handling is caught and dropped, so
        // pressing back never fails with it.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentActivity = new WeakReference(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler it = this.handler;
        if (it != null) {
            // A null token removes every pending callback and message, so nothing posted earlier
            // runs against the destroyed activity.
            it.removeCallbacksAndMessages((Object) null);
            this.handler = null;
        }

        LifecycleHelper helper = this.lifecycleHelper;
        if (helper != null) {
            helper.clear();
        }

        this.plugins.listeners.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        WeakReference it = currentActivity;
        // The reference is replaced only when it is absent or points at another activity, so
        // resuming the same activity keeps the existing reference.
        if (it == null || it.get() != this) {
            currentActivity = new WeakReference(this);
        }

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static final class ActivityHolder {
        public ActivityHolder(int i) {
            this();
        }

        /** Returns the last created or resumed activity, or null when it is gone, finishing or destroyed. */
        public static BaseActivity getCurrentActivity() {
            WeakReference it = currentActivity;
            if (it != null && it.get() != null) {
                Activity it1 = (BaseActivity) currentActivity.get();
                if (!it1.isFinishing() && !it1.isDestroyed()) {
                    return (BaseActivity) currentActivity.get();
                }
            }

            return null;
        }

        private ActivityHolder() {
        }
    }
}
