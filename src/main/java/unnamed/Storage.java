package unnamed;

import android.text.TextUtils;

import app.dalsatix.passstore.R;

/**
 * Copies a key's value to the clipboard under the clip label CLIP_LABEL (which marks the clip as
 * the app's, for clearing it later), says what was copied, and has the clearer remove it after
 * the "auto_clear_clipboard" time.
 */
public final class Storage {
    public static final String CLIP_LABEL = "PassStore@ClipBoard";

    private Storage() {
    }

    /**
     * label names the value in the toast; null gives a plain "copied".
     */
    public static void save(String text, String label) {
        ClipLogger.log(CLIP_LABEL, text);
        ClipboardClearer.schedule();
        ToastHelper.show(TextUtils.isEmpty(label) ? ResourceHelper.getString(R.string.tip_copied)
                : ResourceHelper.getFormatted(R.string.tip_copied_value, label));
    }
}
