package toolkit.module.preference;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The icon of an animated preference. With the slash on, an unchecked icon is dimmed and crossed
 * by a diagonal line, which draws in or out when the checked state changes. The checked state is
 * also in the drawable state (state_checked), so a stateful drawable can follow it.
 */
public class SwitchIconView extends AppCompatImageView {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public boolean checked = true;
    public boolean slashEnabled;
    /** 0 shows no slash, 1 the whole slash. */
    public float slashFraction;
    public ValueAnimator slashAnimator;
    public final Paint slashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchIconView(Context context) {
        this(context, null);
    }

    public SwitchIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slashPaint.setStyle(Paint.Style.STROKE);
        slashPaint.setStrokeCap(Paint.Cap.ROUND);
        slashPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setSlashEnabled(boolean enabled) {
        slashEnabled = enabled;
        applyFraction(enabled && !checked ? 1f : 0f);
    }

    /**
     * With animate false, or the slash off, the icon jumps to the new state.
     */
    public void setChecked(boolean checked, boolean animate) {
        if (slashAnimator != null) {
            slashAnimator.cancel();
            slashAnimator = null;
        }
        this.checked = checked;
        refreshDrawableState();
        float target = slashEnabled && !checked ? 1f : 0f;
        if (!animate || !slashEnabled || !isAttachedToWindow()) {
            applyFraction(target);
            return;
        }
        slashAnimator = ValueAnimator.ofFloat(slashFraction, target);
        slashAnimator.setDuration(200L);
        slashAnimator.addUpdateListener(a -> applyFraction((Float) a.getAnimatedValue()));
        slashAnimator.start();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }

    public void applyFraction(float fraction) {
        slashFraction = fraction;
        // Dimmed to half at the full slash.
        setImageAlpha((int) (255 * (1f - 0.5f * fraction)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slashFraction <= 0f || getDrawable() == null) {
            return;
        }
        ColorStateList tint = getImageTintList();
        slashPaint.setColor(tint != null ? tint.getColorForState(getDrawableState(), tint.getDefaultColor()) : 0xFF757575);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawLine(left, top, left + (right - left) * slashFraction, top + (bottom - top) * slashFraction, slashPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (slashAnimator != null) {
            slashAnimator.end();
            slashAnimator = null;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SwitchIconView$SwitchIconSavedState state = new SwitchIconView$SwitchIconSavedState(super.onSaveInstanceState());
        state.checked = checked;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SwitchIconView$SwitchIconSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SwitchIconView$SwitchIconSavedState saved = (SwitchIconView$SwitchIconSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setChecked(saved.checked, false);
    }
}
