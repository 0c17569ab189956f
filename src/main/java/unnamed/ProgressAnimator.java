package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.dalsatix.passstore.crypto.totp.OtpAuthUri;

/**
 * The two-step code of a key and its countdown. secret is the code's text as entered (an otpauth
 * URI, a Steam file or a Base32 secret), text its Base32 key. While started, the animator runs
 * backwards through each code's time step (its fraction is the part of the step left, sublevel
 * the step's seconds), and at each step's end callback gets the next code.
 */
public final class ProgressAnimator {
    public final OtpAuthUri otp;
    public final ValueAnimator animator;
    /** The length of a time step in seconds. */
    public final int sublevel;
    public TogglePasswordListener callback;
    /** The current code (after load). */
    public String username;
    public boolean running;
    public boolean canceled;

    public ProgressAnimator(String secret, String text) {
        OtpAuthUri parsed = OtpAuthUri.parse(secret);
        otp = parsed != null ? parsed : OtpAuthUri.parse(text);
        sublevel = otp != null ? otp.period : 30;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(sublevel * 1000L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                canceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The step is over: the next code, and its countdown.
                if (running && !canceled) {
                    restart();
                }
            }
        });
    }

    /**
     * The code of this moment; an empty one when the secret reads as none.
     */
    public final String load() {
        username = otp != null ? otp.code(System.currentTimeMillis()) : "";
        return username;
    }

    public final void start() {
        running = true;
        restart();
    }

    public final void stop() {
        running = false;
        animator.cancel();
    }

    /**
     * Hands the current code to the callback and counts down what is left of its step.
     */
    public final void restart() {
        long now = System.currentTimeMillis();
        load();
        if (callback != null) {
            callback.onCode(username);
        }
        if (animator.isStarted()) {
            animator.cancel();
        }
        animator.reverse();
        animator.setCurrentPlayTime(now % (sublevel * 1000L));
    }
}
