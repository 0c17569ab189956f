package unnamed;

import java.util.Arrays;

public final class PiecewiseLinearInterpolator {

    /**
     * The int argument is ignored.
     */
    public PiecewiseLinearInterpolator(int i) {
        this();
    }

    /**
     * Interpolates |x| piecewise linearly through the points given by xs/ys, starting from (0,0)
     * before the first point and extrapolating along the line through the origin past the last one.
     */
    public static final float interpolate(PiecewiseLinearInterpolator piecewiseLinearInterpolator, float x, float[] xs, float[] ys) {

        // Copy the sign of x to the interpolated result.
        float absX = Math.abs(x);
        float sign = Math.signum(x);

        // xs must be sorted ascending and non-empty, and ys at least as long. An exact match
        // returns ys directly, with x's sign.
        int index = Arrays.binarySearch(xs, absX);
        if (index >= 0) {
            return sign * ys[index];
        }
        // Turns the negative search result into the insertion point.
        index = -(index + 1);

        int indexMinusOne = index - 1;
        if (indexMinusOne >= xs.length - 1) {
            // Past the last point: extrapolate along the line through the origin.
            float smallX = xs[xs.length - 1];
            float smallY = ys[xs.length - 1];
            // Multiplies by x rather than absX, so the sign is already included. With xs={1,2},
            // ys={10,30}, x=4 gives 15*4=60.
            return smallX == 0 ? 0 : (smallY / smallX) * x;
        }

        float largeX;
        float largeY;
        float smallX;
        float smallY;
        if (indexMinusOne == -1) {
            // Before the first point: interpolate from the origin.
            smallX = 0;
            smallY = 0;
            largeX = xs[0];
            largeY = ys[0];
        } else {
            // In the middle of the spline
            smallX = xs[indexMinusOne];
            smallY = ys[indexMinusOne];
            largeX = xs[index];
            largeY = ys[index];
        }

        // With xs={1,2}, ys={10,30}, x=-1.5 gives progress 0.5, so the value is -20.
        float progress = smallX == largeX ? 0 : (absX - smallX) / (largeX - smallX);
        // The clamp keeps the result between the two neighboring ys.
        progress = Math.max(0, Math.min(1, progress));
        return (smallY + (largeY - smallY) * progress) * sign;
    }

    private PiecewiseLinearInterpolator() {}
}
