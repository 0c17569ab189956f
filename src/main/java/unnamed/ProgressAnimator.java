package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import app.dalsatix.passstore.crypto.totp.OtpAuthUri;

/**
 * The two-step code of a key and its countdown. secret is the code's text as entered (an otpauth
 * URI, a Steam file or a Base32 secret), text its Base32 key. While started, the animator runs
 * backwards through the rest of each code's time step (its fraction is the part of the step left,
 * sublevel the step's seconds), and at each step's end (on the clock, not the animation's)
 * callback gets the next code.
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
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable nextStep = this::restart;

    public ProgressAnimator(String secret, String text) {
        OtpAuthUri parsed = OtpAuthUri.parse(secret);
        otp = parsed != null ? parsed : OtpAuthUri.parse(text);
        sublevel = otp != null ? otp.period : 30;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(sublevel * 1000L);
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
        handler.removeCallbacks(nextStep);
        animator.cancel();
    }

    /**
     * Hands the current code to the callback, counts down what is left of its step, and comes
     * back when the step is over.
     */
    public final void restart() {
        long now = System.currentTimeMillis();
        long elapsed = now % (sublevel * 1000L);
        load();
        if (callback != null) {
            callback.onCode(username);
        }
        if (animator.isStarted()) {
            animator.cancel();
        }
        animator.reverse();
        animator.setCurrentPlayTime(elapsed);
        handler.removeCallbacks(nextStep);
        if (running) {
            handler.postDelayed(nextStep, sublevel * 1000L - elapsed);
        }
    }
}
