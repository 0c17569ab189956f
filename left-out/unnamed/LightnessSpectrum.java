/*
 * Builds a sweep of a base HCT color across every whole hue, scores each point with a value
 * derived from its CIELAB coordinates, and places any point's score relative to the first and last
 * points of a sorted list. The hue list, the sorted list and the score map are each built lazily
 * on first use and cached in fields. getSortedPoints and getLightnessMap both start from
 * getHuePoints plus the base color, and getRelativeLightness reads both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LightnessSpectrum {
    public final HctColor color;
    public List huePoints;
    public ArrayList sortedPoints;
    public HashMap lightnessMap;

    /**
     * This constructor always throws, so instances must be created with the constructor that takes
     * a color.
     */
    private LightnessSpectrum() {
        throw new UnsupportedOperationException();
    }

    public final List getHuePoints() {
        List list = this.huePoints;
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        double hue = 0.0d;
        // Covers hues 0 through 360 inclusive in 1-degree steps, giving 361 points that share the
        // base chroma and tone.
        while (hue <= 360.0d) {
            HctColor base = this.color;
            arrayList.add(HctColor.of(hue, base.chroma, base.tone));
            hue += 1.0d;
        }
        // The list is wrapped as unmodifiable, so callers cannot change the shared cache.
        List unmodifiableList = Collections.unmodifiableList(arrayList);
        this.huePoints = unmodifiableList;
        return unmodifiableList;
    }

    public final List getSortedPoints() {
        ArrayList arrayList = this.sortedPoints;
        if (arrayList != null) {
            return arrayList;
        }
        // The hue list is copied because it is unmodifiable, and the base color is appended,
        // giving 362 entries.
        ArrayList arrayList2 = new ArrayList(getHuePoints());
        arrayList2.add(this.color);
        // The sort key comes from SwitchFunction(1, this), and SwitchComparator(7) compares those
        // keys.
        Collections.sort(arrayList2, Comparator.comparing(new SwitchFunction(1, this), new SwitchComparator(7)));
        this.sortedPoints = arrayList2;
        return arrayList2;
    }

    /**
     * The item must equal a key in the score map, meaning a hue point or the base color; any other
     * item makes the lookup return null, and unboxing that null throws a NullPointerException.
     */
    public final double getRelativeLightness(HctColor item) {
        HctColor first;
        Map lightnessMap = getLightnessMap();
        List sortedPoints = getSortedPoints();
        int size = getSortedPoints().size() - 1;
        ArrayList arrayList = (ArrayList) sortedPoints;
        double lastValue = ((Number) ((HashMap) lightnessMap).get((HctColor) arrayList.get(size))).doubleValue();
        Map lightnessMap2 = getLightnessMap();
        first = ((HctColor) arrayList.get(0));
        double firstValue = ((Number) ((HashMap) lightnessMap2).get(first)).doubleValue();
        double range = lastValue - firstValue;
        double offset = (((Number) ((HashMap) getLightnessMap()).get(item)).doubleValue()) - (((Number) ((HashMap) getLightnessMap()).get((HctColor) ((ArrayList) getSortedPoints()).get(0))).doubleValue());

        // When the first and last scores are equal the division would fail, so the midpoint 0.5 is
        // returned.
        if (range == 0.0d) {
            return 0.5d;
        }
        // With a first score of 0.2, a last score of 1.0 and an item score of 0.6, this gives 0.4
        // / 0.8 = 0.5; scores beyond the ends fall outside 0..1.
        return (double) (offset / range);
    }

    public final Map getLightnessMap() {
        HashMap hashMap = this.lightnessMap;
        if (hashMap != null) {
            return hashMap;
        }
        // These are the same 362 points as in the sorted list, so every sorted point has a score.
        ArrayList arrayList = new ArrayList(getHuePoints());
        arrayList.add(this.color);
        HashMap hashMap2 = new HashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            HctColor point = (HctColor) it.next();
            int argb = point.argb;
            // Each 8-bit channel is taken from the packed ARGB int and linearized before the
            // matrix step.
            double red = ColorMath.linearized(argb >> 16 & 0xff);
            double green = ColorMath.linearized(argb >> 8 & 0xff);
            double blue = ColorMath.linearized(argb & 0xff);
            double[][] matrix = ColorMath.SRGB_TO_XYZ;
            // Linear RGB is converted to XYZ, one matrix row per output component.
            double x = matrix[0][0] * red + matrix[0][1] * green + matrix[0][2] * blue;
            double y = matrix[1][0] * red + matrix[1][1] * green + matrix[1][2] * blue;
            double z = matrix[2][0] * red + matrix[2][1] * green + matrix[2][2] * blue;
            double[] whitePoint = ColorMath.whitePoint;
            // Each component is divided by the white point and passed through the Lab f function.
            double fx = ColorMath.labF(x / whitePoint[0]);
            double fy = ColorMath.labF(y / whitePoint[1]);
            double fz = ColorMath.labF(z / whitePoint[2]);
            // L*, a* and b* follow the usual CIELAB formulas.
            double[] lab = {(116.0d * fy) - 16.0d, (500.0d * (fx - fy)), (200.0d * (fy - fz))};
            // The hue angle of (a*, b*) in degrees, normalized by sanitizeDegrees.
            double hue = MathHelpers.sanitizeDegrees(Math.toDegrees(Math.atan2(lab[2], lab[1])));
            // Score = cos(hue − 50°) · 0.02 · chroma^1.07 − 0.5, where chroma is hypot(a*, b*);
            // for example, hue 50° and chroma 50 give 0.02 · 65.8 − 0.5 ≈ 0.82, and hue 230° with
            // the same chroma gives about −1.82.
            hashMap2.put(point, Double.valueOf((Math.cos(Math.toRadians(MathHelpers.sanitizeDegrees(hue - 50.0d))) * (Math.pow(Math.hypot(lab[1], lab[2]), 1.07d) * 0.02d)) + -0.5d));
        }
        this.lightnessMap = hashMap2;
        return hashMap2;
    }

    public LightnessSpectrum(HctColor color) {
        this.color = color;
    }
}
