/*
 * Compose content body that emits one box layout node. The node's modifier chain is wrapped with a
 * callback remembered against a state value, and content is rendered inside it from the stored
 * duration, transition and callback. When skipping is allowed, the group is left as it was.
 */
package unnamed;

public final class ComposeContentHandler implements Handler2 {
    public final long duration;
    public final Paint2 transition;
    public final Callback2 callback;
    public final StateValue modifier;

    public ComposeContentHandler(MutableStateValue modifier, long coordinates, Paint2 transition, Callback2 callback) {
        this.modifier = modifier;
        this.duration = coordinates;
        this.transition = transition;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierChain owner = (ModifierChain) obj;
        UiComposer composer = (UiComposer) obj2;
        int i = ((Number) obj3).intValue();
        // Record whether the modifier argument changed
        if ((i & 6) == 0) {
            // If the caller left both flag bits under mask 6 unset, the composer compares owner
            // with its stored value and sets 4 for changed or 2 for unchanged.
            i |= composer.changed(owner) ? 4 : 2;
        }
        // The body runs unless (i & 19) equals 18 and the composer permits skipping. For example,
        // i = 18 (owner unchanged, bit 16 set) may skip, while i = 20 (owner changed) must run.
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            LocalKey local = Locals.DEFAULT;

            boolean modifierChanged = composer.changed(this.modifier);
            Object remembered = composer.rememberedValue();
            // A new StateCallback is remembered on first composition, when the slot is EMPTY, or
            // when the modifier state changed. Otherwise the same callback object survives
            // recomposition.
            if (modifierChanged || remembered == ComposerCompanion.EMPTY) {
                remembered = new StateCallback(this.modifier, 1);
                composer.updateRememberedValue(remembered);
            }
            ModifierChain content = CoroutineUtils.withCallback(owner, (ErrorCallback) remembered);

            Alignments.COMPANION.getClass();
            MeasureRule measureRule = BoxRules.ruleFor(AlignmentValues.DEFAULT, false);
            int keyHash = BuiltinSerializers.compositeKeyHash(composer);

            androidx.compose.runtime.internal.oO0OO00 locals = composer.currentLocals();

            ModifierChain combined = UiHelpers.materialize(composer, content);
            UiNode.COMPANION.getClass();
            NodeFactories.Creator constructor = UiNodeSetters.CONSTRUCTOR;

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Accessors.set(composer, UiNodeSetters.SET_MEASURE_RULE, measureRule);
            Accessors.set(composer, UiNodeSetters.SET_LOCALS, locals);
            UiNodeSetters.KeyHashSetter keyHashSetter = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                MethodTypes.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            Accessors.set(composer, UiNodeSetters.SET_MODIFIER, combined);
            BoxContentScope boxScope = BoxContentScope.INSTANCE;
            ContentRenderer.render(this.duration, this.transition, this.callback, composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
