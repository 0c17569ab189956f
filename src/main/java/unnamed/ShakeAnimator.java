/*
 * Plays a short horizontal shake: the view slides 6 pixels left and back, 33 ms per pass. It plays
 * four passes in all, alternating direction.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

public class ShakeAnimator {
    public static void shake(View view) {
        Animation animation = new TranslateAnimation(0, -6, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(33);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
