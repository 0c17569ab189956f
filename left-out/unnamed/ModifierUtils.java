/*
 * Adds focus semantics only when wrapToBounds is true and FocusSupport.enabled is set, optionally
 * placing the shared padding first; otherwise the modifier is returned unchanged.
 */
package unnamed;

public abstract class ModifierUtils {
   public static final PaddingValues padding = new PaddingValues(10.0F, 40.0F, 10.0F, 40.0F);

   public static final Modifier applyFocusSemantics(Modifier modifier, boolean wrapToBounds, boolean usePadding, Function0 action) {
      return wrapToBounds && FocusSupport.enabled ? (usePadding ? modifier.then(new FocusPaddingModifier(padding)) : modifier).then(new FocusSemanticsModifier(action)) : modifier;
   }
}
