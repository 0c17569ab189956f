/*
 * Blends two packed ARGB colors by a fraction. The RGB channels are converted from sRGB to linear
 * light, interpolated there, converted back and repacked; alpha is interpolated as a plain 0 to 1
 * value.
 */
package unnamed;

public class ColorBlendUtils {
    public static float srgbToLinear(float f) {
        // Inverse sRGB transfer curve: inputs at or below 0.04045 use the linear segment and
        // larger ones the 2.4 power curve.
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d));
    }

    public static float linearToSrgb(float f) {
        return (f <= 0.0031308f ? f * 12.92f : (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d));
    }

    public static int blendColors(float f, int i, int i2) {
        // Equal colors or a fraction at or below 0 return the first color, and a fraction at or
        // above 1 returns the second, so the math below only runs for fractions strictly between 0
        // and 1.
        if (i == i2 || f <= 0.0f) {
            return i;
        }
        if (f >= 1.0f) {
            return i2;
        }
        float f2 = ((i >> 24) & 255) / 255.0f;
        float srgbToLinear = srgbToLinear(((i >> 16) & 255) / 255.0f);
        float srgbToLinear2 = srgbToLinear(((i >> 8) & 255) / 255.0f);
        float srgbToLinear3 = srgbToLinear((i & 255) / 255.0f);
        float srgbToLinear4 = srgbToLinear(((i2 >> 16) & 255) / 255.0f);
        float srgbToLinear5 = srgbToLinear(((i2 >> 8) & 255) / 255.0f);
        float srgbToLinear6 = srgbToLinear((i2 & 255) / 255.0f);
        // Alpha skips the linear-light conversion that the color channels get.
        float alpha = MethodTypes.interpolate(((i2 >> 24) & 255) / 255.0f, f2, f, f2);
        float red = MethodTypes.interpolate(srgbToLinear4, srgbToLinear, f, srgbToLinear);
        float green = MethodTypes.interpolate(srgbToLinear5, srgbToLinear2, f, srgbToLinear2);
        float blue = MethodTypes.interpolate(srgbToLinear6, srgbToLinear3, f, srgbToLinear3);
        float f3 = linearToSrgb(red) * 255.0f;
        float f4 = linearToSrgb(green) * 255.0f;
        float f5 = linearToSrgb(blue) * 255.0f;
        // Rounded channels are shifted back into ARGB order: alpha bits 24 to 31, red 16 to 23,
        // green 8 to 15, blue 0 to 7.
        int i3 = Math.round(alpha * 255.0f) << 24;
        int i4 = Math.round(f3) << 16 | i3 | Math.round(f4) << 8;
        return Math.round(f5) | i4;
    }
}
