/*
 * Rescales the font metrics so each line spans lineHeight rounded up to a whole pixel, scaling
 * descent by the same ratio. Ascent then absorbs whatever remains.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Set a fixed line height for a Span.
 */
public final class FixedLineHeightSpan implements LineHeightSpan {
   public final float lineHeight;

    public FixedLineHeightSpan(final float lineHeight) {
      this.lineHeight = lineHeight;
   }

    @Override
    public final void chooseHeight(final CharSequence text, final int start, final int end,
                                   final int spanStartV, final int v, final Paint.FontMetricsInt fm) {
        final int originHeight = fm.descent - fm.ascent;
        // A zero or negative original height would make the ratio meaningless, so the metrics stay
        // unchanged.
        if (originHeight <= 0) {
            return;
        }
        final int targetHeight = (int) ((float) Math.ceil((double) this.lineHeight));
        // For example, lineHeight 20.3 gives a target of 21. With ascent -16 and descent 4 the
        // ratio is 1.05, descent becomes ceil(4.2) = 5, and ascent becomes 5 - 21 = -16.
        final float ratio = (float) targetHeight * 1.0F / originHeight;
        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - targetHeight;
    }
}
