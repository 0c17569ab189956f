/*
 * Reads and writes a float for one of two targets chosen by kind: kind 0 maps the value to a
 * ButtonDrawable's progress and drives its animation, and any other kind goes through
 * MaterialButton's static accessors. For kind 0 the value is the progress times 10000, so a
 * progress of 0.25 reads as 2500.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import app.dalsatix.passstore.R;

import com.google.android.material.button.MaterialButton;

public final class ViewFloatProperty extends Logger3 {

    public final int kind;

    public ViewFloatProperty(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getValue(Object object) {
        switch (this.kind) {
            case 0:
                return ((ButtonDrawable) object).state.progress * 10000.0f;
            default:
                return MaterialButton.oO0OO0O((MaterialButton) object);
        }
    }

    @Override
    public final void setValue(Object object, float value) {
        int i = this.kind;
        // Besides storing progress, kind 0 decides whether the animation target is 1 or 0, but
        // only when the controller allows animation.
        if (i == 0) {
            ButtonDrawable drawable = (ButtonDrawable) object;
            drawable.state.progress = value / 10000.0f;
            drawable.invalidateSelf();
            // The level is truncated before the threshold test, so 2999.9 is tested as 2999.
            int intValue = (int) value;
            StateController stateController = drawable.controller;
            if (stateController.shouldAnimate(true)) {
                Context context = drawable.context;
                // The animator is created lazily on first use
                if (drawable.animator == null) {
                    LinearInterpolator linear = Interpolators.LINEAR;
                    drawable.inInterpolator = MotionUtil.resolveInterpolator(context, R.attr.motionEasingStandardInterpolator, linear);
                    drawable.outInterpolator = MotionUtil.resolveInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator,
                            linear);
                    (drawable.animator = new ValueAnimator()).setDuration(500L);
                    drawable.animator.setFloatValues(0.0f, 1.0f);
                    // A null interpolator makes ValueAnimator interpolate linearly; the chosen in
                    // or out interpolator is kept separately in currentInterpolator.
                    drawable.animator.setInterpolator(null);
                    drawable.animator.addUpdateListener(new UpdateListener(2, drawable));
                }
                float target = 0.0f;
                float level = intValue;
                // The target is 1 only when the level lies within the controller's thresholds
                // scaled by 10000, both ends included; with thresholds 0.2 and 0.8, levels 2000
                // through 8000 give 1.
                if (level >= stateController.minThreshold * 10000.0f && level <= stateController.maxThreshold * 10000.0f) {
                    target = 1.0f;
                }
                float lastTarget = drawable.lastTarget;
                ValueAnimator valueAnimator = drawable.animator;
                // A new target cancels any running animation and plays forward toward 1 or
                // reverses toward 0, so repeated sets with the same target do not restart it.
                if (target != lastTarget) {
                    if (valueAnimator.isRunning()) {
                        drawable.animator.cancel();
                    }
                    drawable.lastTarget = target;
                    if (target == 1.0f) {
                        drawable.currentInterpolator = drawable.inInterpolator;
                        drawable.animator.start();
                        return;
                    } else {
                        drawable.currentInterpolator = drawable.outInterpolator;
                        drawable.animator.reverse();
                        return;
                    }
                }
                // With an unchanged target and no animation running, the settled state is set
                // directly and the drawable redrawn.
                if (!valueAnimator.isRunning()) {
                    drawable.state.settled = target;
                    drawable.invalidateSelf();
                    return;
                }
                return;
            }
            return;
        }
        MaterialButton materialButton = (MaterialButton) object;
        MaterialButton.oO0OO0Oo(materialButton, value);
    }
}
