/*
 * Computes the area of a triangle given as three x,y pairs in a float array, and returns 0 when
 * the array holds fewer than six values.
 */
package unnamed;

public final class TriangleUtils {
    public TriangleUtils(int i) {
        this();
    }

    public static float triangleArea(float[] fArr) {
        if (fArr.length < 6) {
            return 0.0f;
        }
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        // This is the shoelace formula halved and then made non-negative; for example, (0,0),
        // (4,0), (0,3) gives 12 × 0.5 = 6.
        float f7 = ((f3 * f6) + ((f2 * f5) + (f * f4)) - (f4 * f5) - (f2 * f3) - (f * f6)) * 0.5f;
        return f7 < 0.0f ? -f7 : f7;
    }

    private TriangleUtils() {
    }
}
