package unnamed;

/** Functions for querying the extremes of a set. */
public abstract class ExtremeValueUtils {
  /**
   * Measures each painter with the accessor and keeps the largest value when max is set, otherwise
   * the smallest. It returns other when the array is empty or the final value is NaN.
   */
  public static final float selectExtreme(
      PainterMeasures.Accessor accessor, boolean max, Painter[] inSet, float other) {
    float extremeValue = Float.NaN;
    for (Painter set : inSet) {
      float candidate = accessor.measure(set);
      // NaN marks that no value has been kept yet, so the first candidate is always taken.
      if (Float.isNaN(extremeValue) || max == (candidate > extremeValue)) {
        extremeValue = candidate;
      }
    }
    return Float.isNaN(extremeValue) ? other : extremeValue;
  }
}
