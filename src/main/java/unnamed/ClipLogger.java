package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a plain-text clip under the given label on the clipboard.
 */
public final class ClipLogger {
    private ClipLogger() {
    }

    public static void log(String label, String text) {
        ClipboardManager manager = (ClipboardManager) BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(label, text == null ? "" : text));
    }
}
