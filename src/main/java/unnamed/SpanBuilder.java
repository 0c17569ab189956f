/*
 * Appends text parts one after another into a single spannable buffer, and marks each part with
 * the spans given for it.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds styled text: plain parts, and parts that carry spans.
 */
public final class SpanBuilder {
    public final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpanBuilder append(CharSequence part, Object[] spans) {
        int start = text.length();
        text.append(part);
        for (Object span : spans) {
            // Exclusive on both ends, so text appended later never stretches these spans.
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
