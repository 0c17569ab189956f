/*
 * The bar's drawing and its touch handling agree because onDraw and onTouchEvent both use
 * letterHeight for the row size and top for where the first row starts. setData replaces the
 * letters and clears the touched row. While a finger is down, each change of row bolds that letter
 * and reports it with touching true. Lifting or cancelling clears the row and reports once with
 * touching false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import toolkit.ui.theme.ThemeManager;

/**
 * A vertical bar of index letters, centred in its height. Touching or sliding over it reports the
 * letter under the finger, and the release.
 */
public final class LetterIndexBar extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<String> letters = new ArrayList<>();
    public int maxLetterHeight = Integer.MAX_VALUE;
    /**
     * -1 when no row is touched; the letter of the touched row is drawn bold.
     */
    public int touchedIndex = -1;
    public OnLetterChangeListener listener;

    public LetterIndexBar(Context context) {
        this(context, null);
    }

    public LetterIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(KeyboardUtils.dpToPx(11.0F));
        // isInEditMode is true in the layout editor's preview, where the theme lookup is skipped.
        if (!isInEditMode()) {
            paint.setColor(ThemeManager.ThemeHolder.getState().accentColor);
        }
    }

    public void setMaxLetterHeight(int maxLetterHeight) {
        this.maxLetterHeight = maxLetterHeight;
        invalidate();
    }

    public void setData(List<String> letters) {
        // The letters are copied, so later changes to the caller's list do not reach the bar; null
        // gives an empty bar.
        this.letters = letters == null ? new ArrayList<>() : new ArrayList<>(letters);
        touchedIndex = -1;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    public int letterHeight() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Rows share the height evenly, capped at maxLetterHeight. For a 300 px tall bar with no
        // padding and the 27 default letters, 300 / 27 gives 11 by integer division.
        return letters.isEmpty() ? 0 : Math.min(maxLetterHeight, available / letters.size());
    }

    public int top() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // The rows are centred. In the example above, 27 rows of 11 px take 297 px, so the first
        // row starts at (300 - 297) / 2 = 1.
        return getPaddingTop() + (available - letterHeight() * letters.size()) / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = letterHeight();
        if (height <= 0) {
            return;
        }
        float x = getWidth() / 2.0F;
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // until each glyph's middle sits at its row's middle.
        float baseline = top() + height / 2.0F - (paint.descent() + paint.ascent()) / 2.0F;
        for (int i = 0; i < letters.size(); i++) {
            paint.setFakeBoldText(i == touchedIndex);
            canvas.drawText(letters.get(i), x, baseline + i * height, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = letterHeight();
        // With no letters or no room, the bar does not take the touch.
        if (height <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // This is the row under the finger, clamped so touches above or below the letters
                // pick the first or last. In the example above, y = 50 gives (50 - 1) / 11 = 4,
                // the fifth letter, E.
                int index = Math.max(0, Math.min(letters.size() - 1, (int) ((event.getY() - top()) / height)));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index), true);
                    }
                }
                // This keeps the parent from taking over the gesture, for example as a scroll,
                // while the finger slides along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The letter is null when no row was touched, as happens when setData cleared the
                // row mid-gesture.
                String letter = touchedIndex >= 0 && touchedIndex < letters.size() ? letters.get(touchedIndex) : null;
                touchedIndex = -1;
                invalidate();
                if (listener != null) {
                    listener.onLetterChanged(letter, false);
                }
                return true;
            }
            default:
                // Other actions are taken too, so the rest of the gesture keeps coming to the bar.
                return true;
        }
    }

    /**
     * touching is false once the finger is lifted.
     */
    public interface OnLetterChangeListener {
        void onLetterChanged(String letter, boolean touching);
    }

    /**
     * The letters of a full index: A to Z, then #.
     */
    public static List<String> getDefaultLetter() {
        // 26 letters plus #.
        List<String> letters = new ArrayList<>(27);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        letters.add("#");
        return letters;
    }
}
