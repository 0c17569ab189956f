/*
 * Function object that, when called with a host and an Integer, runs Renderer.render again with
 * the captured scope, callback, modifier and options.
 */
package unnamed;

public final class CompositeInvoker implements TwoArgFunction {
    public final int $$changed;
    public final RenderOptions $$default;
    public final int switchId;
    public final ViewScope template;
    public final NoArgFunction out;
    public final UiModifier base;

    public CompositeInvoker(ViewScope viewScope, NoArgFunction function0, UiModifier modifier, RenderOptions renderOptions, int i, int i2) {
        this.switchId = i2;
        this.template = viewScope;
        this.out = function0;
        this.base = modifier;
        this.$$default = renderOptions;
        this.$$changed = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same work, so switchId changes nothing about the call.
        switch (this.switchId) {
            case 0:
                ((Integer) obj2).getClass();
                // Bit 0 is set on the changed flags before coercion. For example, 4 becomes 5 and
                // 5 stays 5.
                Renderer.render(this.template, this.out, this.base, this.$$default, (ComposeHost) obj, ClampKt.coerce(this.$$changed | 1));
                return UnitValue.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                Renderer.render(this.template, this.out, this.base, this.$$default, (ComposeHost) obj, ClampKt.coerce(this.$$changed | 1));
                return UnitValue.INSTANCE;
        }
    }
}
