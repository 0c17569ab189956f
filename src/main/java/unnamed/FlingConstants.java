/*
 * Fling constants: the platform scroll friction, plus a rate of ln(0.78) / ln(0.9), about 2.358,
 * and that rate minus one, about 1.358.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float flingFriction = ViewConfiguration.getScrollFriction();
    public static final double decelerationRate = Math.log(0.78d) / Math.log(0.9d);
    public static final double exponentialFactor = decelerationRate - 1.0d;
}
