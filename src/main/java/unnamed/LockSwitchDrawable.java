package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * A lock icon in one colour that follows its checked state: checked is locked. A change plays the
 * Lottie animation from the raw resource (its start open, its end locked) forward or back. If the
 * animation cannot be read, the two still drawables are drawn instead.
 */
public final class LockSwitchDrawable extends LottieDrawable {
    public final Drawable lockedIcon;
    public final Drawable unlockedIcon;
    public boolean locked;

    public LockSwitchDrawable(int color, int rawRes, int lockedRes, int unlockedRes) {
        lockedIcon = ResourceHelper.getDrawable(lockedRes).mutate();
        unlockedIcon = ResourceHelper.getDrawable(unlockedRes).mutate();
        lockedIcon.setTint(color);
        unlockedIcon.setTint(color);
        LottieComposition composition = LottieCompositionFactory.fromRawResSync(BaseApplication.instance, rawRes).getValue();
        if (composition != null) {
            setComposition(composition);
            addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                    new LottieValueCallback<ColorFilter>(new SimpleColorFilter(color)));
        }
        setProgress(0f);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean checked = false;
        for (int s : state) {
            if (s == android.R.attr.state_checked) {
                checked = true;
            }
        }
        if (checked == locked) {
            return false;
        }
        locked = checked;
        if (getComposition() != null) {
            // The speed's sign sets the direction; play resumes from the frame shown now.
            setSpeed(checked ? Math.abs(getSpeed()) : -Math.abs(getSpeed()));
            resumeAnimation();
        }
        invalidateSelf();
        return true;
    }

    @Override
    public void jumpToCurrentState() {
        super.jumpToCurrentState();
        if (getComposition() != null) {
            pauseAnimation();
            setProgress(locked ? 1f : 0f);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (getComposition() != null) {
            super.draw(canvas);
            return;
        }
        Drawable icon = locked ? lockedIcon : unlockedIcon;
        icon.setBounds(getBounds());
        icon.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return getComposition() != null ? super.getIntrinsicWidth() : lockedIcon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return getComposition() != null ? super.getIntrinsicHeight() : lockedIcon.getIntrinsicHeight();
    }
}
