package unnamed;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Clears a copied secret from the clipboard once the "auto_clear_clipboard" time
 * (ClipboardHelper.clearDelayMillis) has passed since it was copied.
 */
public final class ClipboardClearer {
    public static boolean scheduled;
    public static long startNanos;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable clearTask = ClipboardClearer::clearIfDue;

    private ClipboardClearer() {
    }

    /** A secret was just copied: the time starts now, unless the setting keeps the clipboard. */
    public static void schedule() {
        handler.removeCallbacks(clearTask);
        if (ClipboardHelper.clearDelayMillis <= 0L) {
            scheduled = false;
            return;
        }
        scheduled = true;
        startNanos = System.nanoTime();
        handler.postDelayed(clearTask, ClipboardHelper.clearDelayMillis);
    }

    public static void clearIfDue() {
        if (ClipboardClearer.scheduled) {
            // milliseconds since the clear was scheduled
            long elapsedMillis = (System.nanoTime() - ClipboardClearer.startNanos) / 1000000L;
            if (elapsedMillis >= ClipboardHelper.clearDelayMillis) {
                // Resetting here makes the next scheduled clear time itself from zero.
                ClipboardClearer.startNanos = 0L;
                // In the background the clip cannot be read, so it is overwritten with an empty
                // one of the same label.
                if (ListenerRegistry2.enabled) {
                    ClipLogger.log(Storage.CLIP_LABEL, "");
                } else {
                    ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.instance.getSystemService("clipboard");
                    try {
                        ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                        // Only a clip carrying this label is removed, so text copied later
                        // by another app survives. Clipboard errors are swallowed.
                        if (primaryClipDescription != null && primaryClipDescription.getLabel() != null && primaryClipDescription.getLabel().equals(Storage.CLIP_LABEL)) {
                            clipboardManager.clearPrimaryClip();
                        }
                    } catch (Exception unused) {
                    }
                }
            } else {
                Runnable dispatchRunnable = ClipboardClearer.clearTask;
                Handler handler = ClipboardClearer.handler;
                // Waits only for the rest of the delay. With a delay of 30000 ms and 12000
                // ms gone it posts again after 18000 ms. A zero or negative elapsed time
                // waits the full delay.
                if (elapsedMillis > 0L) {
                    handler.postDelayed(dispatchRunnable, ClipboardHelper.clearDelayMillis - elapsedMillis);
                } else {
                    handler.postDelayed(dispatchRunnable, ClipboardHelper.clearDelayMillis);
                }
            }
        }
    }
}
