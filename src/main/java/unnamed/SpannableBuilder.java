/*
 * Builds styled text by appending pieces and covering each piece with the given span objects.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class SpannableBuilder {
    public final SpannableStringBuilder text = new SpannableStringBuilder();

    public final void append(String text, Object... flags) {
        // An empty piece is skipped, so no zero-length spans are made.
        if (text.length() == 0) {
            return;
        }
        SpannableStringBuilder builder = this.text;
        int start = builder.length();
        builder.append(text);
        for (Object flag : flags) {
            // EXCLUSIVE_EXCLUSIVE keeps later appended text outside these spans.
            builder.setSpan(flag, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
