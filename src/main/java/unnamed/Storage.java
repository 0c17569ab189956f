package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import app.dalsatix.passstore.R;

/**
 * Copies a key's value to the clipboard under the clip label CLIP_LABEL (which marks the clip as
 * the app's, for clearing it later), flagged sensitive, says what was copied, and has the clearer
 * remove it after the "auto_clear_clipboard" time.
 */
public final class Storage {
    public static final Storage instance = new Storage();
    public static final String CLIP_LABEL = "PassStore@ClipBoard";

    private Storage() {
    }

    /**
     * label names the value in the toast; null gives a plain "copied".
     */
    public static void save(String text, String label) {
        ClipboardManager manager = (ClipboardManager) MainApplication2.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText(CLIP_LABEL, text == null ? "" : text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
            clip.getDescription().setExtras(extras);
        }
        manager.setPrimaryClip(clip);
        ClipboardClearer.schedule();
        ToastHelper.show(TextUtils.isEmpty(label) ? ResourceHelper.getString(R.string.tip_copied)
                : ResourceHelper.getFormatted(R.string.tip_copied_value, label));
    }
}
