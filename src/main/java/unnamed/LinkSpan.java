/*
 * Each span carries its link's index, and a click passes that index to
 * LinkClickListener.onLinkClick, which picks the document to open. underline and bold are set
 * after construction and read on every redraw.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a text: coloured, optionally underlined and bold; a click tells the listener which
 * link it was.
 */
public final class LinkSpan extends ClickableSpan {
    public final int color;
    public final int pressedColor;
    public final LinkClickListener listener;
    public final int index;
    public boolean underline;
    public boolean bold;

    public LinkSpan(int color, int pressedColor, LinkClickListener listener, int index) {
        this.color = color;
        this.pressedColor = pressedColor;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View widget) {
        listener.onLinkClick(index);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(underline);
        // Only bold replaces the typeface; with bold false, the paint keeps the text's own
        // typeface.
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
