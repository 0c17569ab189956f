/*
 * Evaluates one of several curve formulas over a CurveParams record, picked by the kind given at
 * construction. Kinds 0, 1, 4 and 5 delegate to CurveMath. Kinds 2 and 3 use a linear segment
 * below threshold and a power segment at or above it. Kind 6 and the default case mirror those two
 * forms: they move the switch point to threshold times slope, divide the linear branch by slope,
 * and raise to the reciprocal exponent before undoing offset and scale.
 */
package unnamed;

public final class CurveFunction implements DoubleFunction {
    public final int kind;
    public final CurveParams curve;

    public CurveFunction(CurveParams curve, int i) {
        this.kind = i;
        this.curve = curve;
    }

    @Override
    public final double apply(double t) {
        switch (kind) {
            case 0:
                // Calling getClass on INSTANCE only forces a null check; its result is unused and
                // the static method does the work.
                CurveMath.INSTANCE.getClass();
                return CurveMath.applyCurve0(this.curve, t);
            case 1:
                CurveMath.INSTANCE.getClass();
                return CurveMath.applyCurve1(this.curve, t);
            case 2: {
                CurveParams curveParams = this.curve;
                double scale = curveParams.scale;
                double offset = curveParams.offset;
                double slope = curveParams.slope;
                double threshold = curveParams.threshold;
                double exponent = curveParams.exponent;
                // Example with scale 1, offset 0, slope 2, threshold 0.5 and exponent 2: t = 0.25
                // is below threshold and gives 0.5, while t = 0.75 gives 0.75 squared = 0.5625.
                return t >= threshold ? Math.pow((scale * t) + offset, exponent) : slope * t;
            }
            case 3: {
                CurveParams curveParams = this.curve;
                double scale = curveParams.scale;
                double offset = curveParams.offset;
                double slope = curveParams.slope;
                double threshold = curveParams.threshold;
                double shift = curveParams.shift;
                double intercept = curveParams.intercept;
                double exponent = curveParams.exponent;
                return t >= threshold ? Math.pow((scale * t) + offset, exponent) + shift : (slope * t) + intercept;
            }
            case 4:
                CurveMath.INSTANCE.getClass();
                return CurveMath.applyCurve4(this.curve, t);
            case 5:
                CurveMath.INSTANCE.getClass();
                return CurveMath.applyCurve5(this.curve, t);
            case 6: {
                CurveParams curveParams = this.curve;
                double scale = curveParams.scale;
                double offset = curveParams.offset;
                double slope = curveParams.slope;
                double threshold = curveParams.threshold;
                double exponent = curveParams.exponent;
                // With the same parameters as the kind 2 example, the boundary is 0.5 times 2 =
                // 1.0, so t = 0.5 takes the linear branch and gives 0.25, mapping kind 2's 0.5
                // back to 0.25.
                return t >= threshold * slope ? (Math.pow(t, 1.0d / exponent) - offset) / scale : t / slope;
            }
            default: {
                CurveParams curveParams = this.curve;
                double scale = curveParams.scale;
                double offset = curveParams.offset;
                double slope = curveParams.slope;
                double threshold = curveParams.threshold;
                double shift = curveParams.shift;
                double intercept = curveParams.intercept;
                double exponent = curveParams.exponent;
                return t >= threshold * slope ? (Math.pow(t - shift, 1.0d / exponent) - offset) / scale : (t - intercept) / slope;
            }
        }
    }
}
