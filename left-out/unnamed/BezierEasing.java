/*
 * Precomputes a cubic Bezier easing curve with control points (0.175, 0.5) and (0.35, 1.0) into a
 * 101-entry table. For a time in [0, 1] it then gives a position and slope by interpolating
 * between neighbouring entries. The table is filled once at class load, and createEasing only
 * reads it.
 */
package unnamed;

public final class BezierEasing {

    public static final BezierEasing INSTANCE = new BezierEasing();

    private BezierEasing() {
    }

    public static final float[] samples = new float[101];

    // Samples the curve at 100 evenly spaced points, solving for t by bisection
    static {
        float[] positions = new float[101];
        float low = 0.0F;
        // low and low2 are not reset for each sample. The curve rises with t, so the root for a
        // larger target never lies below the previous one, and each bisection can start from it.
        float low2 = 0.0F;
        for (int i = 0; i < 100; i++) {
            float target = (float) i / 100;
            float high = 1.0F;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            while (true) {
                t = (high - low) / 2.0F + low;
                oneMinusT = 1.0F - t;
                weight = t * 3.0F * oneMinusT;
                cube = t * t * t;
                float x = (t * 0.35000002F + oneMinusT * 0.175F) * weight + cube;
                if (Math.abs(x - target) < 1e-05) {
                    break;
                }
                if (x > target) {
                    high = t;
                    continue;
                }
                low = t;
            }
            // samples[i] is y at the t whose x equals i/100. The second bisection does the reverse
            // and stores x into positions.
            samples[i] = (oneMinusT * 0.5F + t) * weight + cube;
            float high2 = 1.0F;
            float t2;
            float oneMinusT2;
            float weight2;
            float cube2;
            while (true) {
                t2 = (high2 - low2) / 2.0F + low2;
                oneMinusT2 = 1.0F - t2;
                weight2 = t2 * 3.0F * oneMinusT2;
                cube2 = t2 * t2 * t2;
                float y = (oneMinusT2 * 0.5F + t2) * weight2 + cube2;
                if (Math.abs(y - target) < 1e-05) {
                    break;
                }
                if (y > target) {
                    high2 = t2;
                    continue;
                }
                low2 = t2;
            }
            positions[i] = (t2 * 0.35000002F + oneMinusT2 * 0.175F) * weight2 + cube2;
        }
        // Both tables end at exactly 1, so the last entry needs no search.
        positions[100] = 1.0F;
        samples[100] = 1.0F;
    }

    public static FlingResult createEasing(float time) {
        float velocity = 0.0F;
        float position = 1.0F;
        float clamped = RangeUtils.coerceIn(time, 0.0F, 1.0F);
        float steps = 100;
        // For example, time 0.257 gives index 25, start 0.25 and a slope of (samples[26] -
        // samples[25]) / 0.01. Time 1 gives index 100 and returns position 1 with velocity 0.
        int index = (int) (steps * clamped);
        if (index < 100) {
            float start = index / steps;
            int next = index + 1;
            float[] values = samples;
            float startValue = values[index];
            velocity = (values[next] - startValue) / (next / steps - start);
            position = MethodTypes.interpolate(clamped, start, velocity, startValue);
        }
        return new FlingResult(position, velocity);
    }
}
