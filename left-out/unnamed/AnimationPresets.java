/*
 * Builds three shared animation specs once, at class load.
 */
package unnamed;

public abstract class AnimationPresets {

  public static final AnimationSpec fastSpec;

  public static final AnimationSpec slowSpec;

  public static final AnimationSpec emphasizedSpec;

  static {
    // slowSpec and emphasizedSpec share this one curve and differ only in their first argument,
    // 150 versus 120; fastSpec uses Easings.DEFAULT instead.
    final CubicBezierInterpolator easing = new CubicBezierInterpolator(0.4f, 0.0f, 0.6f, 1.0f);
    fastSpec =
        new AnimationSpec(
            120, Easings.DEFAULT, 2
        );
    slowSpec =
        new AnimationSpec(
            150, easing, 2
        );
    emphasizedSpec =
        new AnimationSpec(
            120, easing, 2
        );
  }
}
