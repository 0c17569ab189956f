package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

/**
 * Puts a plain-text clip under the given label on the clipboard, flagged sensitive so the system
 * does not show its text.
 */
public final class ClipLogger {
    private ClipLogger() {
    }

    public static void log(String label, String text) {
        ClipboardManager manager = (ClipboardManager) MainApplication2.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText(label, text == null ? "" : text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
            clip.getDescription().setExtras(extras);
        }
        manager.setPrimaryClip(clip);
    }
}
