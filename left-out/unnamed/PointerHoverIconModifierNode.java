/*
 * Modifier node that pushes its pointer icon to the PointerIconService read through the
 * LocalPointerIconService composition local, and decides by tool type whether a pointer counts for
 * it.
 */
package unnamed;

public final class PointerHoverIconModifierNode extends ModifierNodeBase {
    @Override
    public final Object getInspectorName() {
        return this.inspectorName;
    }

    public final String inspectorName = "androidx.compose.ui.input.pointer.PointerHoverIcon";

    public PointerHoverIconModifierNode(PointerIconKind icon) {
        super(icon, null);
    }

    @Override
    public final void updatePointerIcon(PointerIconKind icon) {
        PointerIconService service = (PointerIconService) CoroutineUtils.getLocal(this, ComposeLocalsKt.LocalPointerIconService);
        // Without a service nothing is set, and a null icon falls back to
        // DefaultPointerIcon.DEFAULT.
        if (service != null) {
            PointerIconHolder holder = (PointerIconHolder) service;
            if (icon == null) {
                PointerIconKind.Companion.getClass();
                icon = DefaultPointerIcon.DEFAULT;
            }
            PointerIconManager.Companion.setIcon(holder.icon, icon);
        }
    }

    @Override
    public final boolean isCustomKey(int toolType) {
        UtilityHolder4 companion = ToolType.Companion;
        companion.getClass();
        // Returns false for the stylus and eraser tool types and true for every other value,
        // unknown ones included.
        if (toolType == ToolType.STYLUS) {
            return false;
        }
        companion.getClass();
        return toolType != ToolType.ERASER;
    }
}
