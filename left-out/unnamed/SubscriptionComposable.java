/*
 * Compose lambda with two branches chosen by caseIndex, both reading the SubscriptionViewModel's
 * state. Case 0 emits three nested box layout nodes: a surface-colored outer box, a centered box
 * that fills the size with inset padding, and a horizontally padded full-width row. Inside the row
 * it provides a remembered SubscriptionUiState to nested content. Any other index shows a text
 * button only in the Subscribe stage with the feature flag enabled. Each branch skips to its group
 * end when the composer says it need not run.
 */
package unnamed;

public final class SubscriptionComposable implements TriFunction {
    /**
     * 0 selects the layout content; any other value selects the action button.
     */
    public final int caseIndex;
    public final SubscriptionViewModel viewModel;

    public SubscriptionComposable(SubscriptionViewModel subscriptionViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        SubscriptionViewModel model = this.viewModel;
        switch (i) {
            case 0:
                // Arguments are the length provider, used for both inset consumption and padding,
                // the composer, and the caller's changed mask.
                LengthProvider lengthProvider = (LengthProvider) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When the mask's low bits carry no change information for the length provider,
                // the composer is asked: 4 marks it changed, 2 unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(lengthProvider) ? 4 : 2;
                }
                int i2 = intValue;
                // (i2 & 19) != 18 is false only when the provider is marked unchanged (2), bit 16
                // is set and bit 0 is clear: mask 18 gives false, while mask 20, a changed
                // provider, gives true.
                if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    TraceMarker traceMarker = TraceConfig.MARKER;
                    UiModifier emptyModifier = UiModifier.EMPTY;
                    ThemeColors.INSTANCE.getClass();
                    // Outer box: theme surface color on a rectangle shape, contents aligned
                    // top-start.
                    UiModifier backgroundModifier = ModifierOps.background(emptyModifier, ThemeColors.surface, ShapeDefaults.RECTANGLE);
                    AlignmentHolder.INSTANCE.getClass();
                    Alignment2D topStart = Alignments.TOP_START;
                    LayoutPolicy outerPolicy = BoxLayouts.boxPolicy(topStart, false);
                    // Key hash and local map are read before the node starts so they can be
                    // written onto the created or reused node below.
                    int i3 = Long.hashCode(composer.compoundKeyHash);
                    androidx.compose.runtime.internal.oO0OO00 localMap = composer.currentLocalMap();
                    UiModifier outerModifier = ModifierOps.materialize(composer, backgroundModifier);
                    NodeFactoryHolder.INSTANCE.getClass();
                    NodeFactory.Creator creator = NodeSetters.CONSTRUCTOR;
                    // Every node follows this order: start a reusable node, create it while
                    // inserting or reuse the existing one, then set measure policy, local map, key
                    // hash, initializer and modifier.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(creator);
                    } else {
                        composer.useNode();
                    }
                    NodeSetters.MeasurePolicySetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
                    NodeSetters.LocalMapSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                    NodeUpdater.set(composer, setLocalMap, localMap);
                    Integer valueOf = Integer.valueOf(i3);
                    NodeSetters.KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    NodeUpdater.setKeyHash(composer, valueOf, setKeyHash);
                    NodeSetters.NodeInitializer initNode = NodeSetters.INIT_NODE;
                    NodeUpdater.init(composer, initNode);
                    NodeSetters.ModifierSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(composer, setModifier, outerModifier);
                    BoxContent boxContent = BoxContent.INSTANCE;
                    // Inner box fills the maximum size, consumes the insets from the length
                    // provider, pads by the same provider and centers its content.
                    UiModifier paddedModifier = PaddingModifiers.padding(InsetModifiers.consumeInsets(SizeModifiers.FILL_MAX_SIZE, lengthProvider), lengthProvider);
                    LayoutPolicy innerPolicy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
                    int i4 = Long.hashCode(composer.compoundKeyHash);
                    androidx.compose.runtime.internal.oO0OO00 innerLocalMap = composer.currentLocalMap();
                    UiModifier innerModifier = ModifierOps.materialize(composer, paddedModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(creator);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
                    NodeUpdater.set(composer, setLocalMap, innerLocalMap);
                    NodeUpdater.setKeyHash(composer, i4, setKeyHash);
                    NodeUpdater.init(composer, initNode);
                    NodeUpdater.set(composer, setModifier, innerModifier);
                    MotionDefaults.INSTANCE.getClass();
                    float f = MotionDefaults.endPadding;
                    FloatUtils.INSTANCE.getClass();
                    float startPadding = FloatUtils.startPadding;
                    int layoutFlags = LayoutConstants.DEFAULT_FLAGS;
                    // Row padding: startPadding at the start, MotionDefaults.endPadding at the end
                    // and zero vertically, then full width.
                    UiModifier paddingModifier = new SidePadding(startPadding, 0.0F, f, 0.0F, 10);
                    emptyModifier.then(paddingModifier);
                    UiModifier rowModifier = paddingModifier.then(SizeModifiers.FILL_MAX_WIDTH);
                    LayoutPolicy rowPolicy = BoxLayouts.boxPolicy(topStart, false);
                    int i5 = Long.hashCode(composer.compoundKeyHash);
                    androidx.compose.runtime.internal.oO0OO00 rowLocalMap = composer.currentLocalMap();
                    UiModifier rowMaterialized = ModifierOps.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(creator);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, setLocalMap, rowLocalMap);
                    NodeUpdater.setKeyHash(composer, i5, setKeyHash);
                    NodeUpdater.init(composer, initNode);
                    NodeUpdater.set(composer, setModifier, rowMaterialized);
                    // The UI state is recreated whenever the subscription state changes
                    boolean changed = composer.changedInt(model.getState().ordinal());
                    // On first composition the slot holds EMPTY, so a SubscriptionUiState is also
                    // created then, not only when the state ordinal changes.
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposeContextCompanion.EMPTY) {
                        rememberedValue = new SubscriptionUiState();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SubscriptionUiState uiState = (SubscriptionUiState) rememberedValue;
                    UiStateLocals.INSTANCE.getClass();
                    // Makes the UI state available through UiStateLocals.CURRENT to the nested
                    // content lambda, which is built with the same view model.
                    ComposeWidgets.provideLocal(UiStateLocals.CURRENT.provides(uiState), Combiners.composableLambda(785089445, new SubscriptionContentLambda(model, 1, (byte) 0), composer), composer, 56);
                    // Closes the row, inner and outer nodes, innermost first, matching the three
                    // startReusableNode calls.
                    composer.end(true);
                    composer.end(true);
                    composer.end(true);
                } else {
                    // The whole layout group is skipped, keeping what the composer already holds.
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            default:
                ActionScope actionScope = (ActionScope) obj;
                ComposeContext composer2 = (ComposeContext) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Here the test uses mask & 17: a mask of 16 gives false, while 17, with bit 0
                // set, gives true.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    TraceMarker traceMarker2 = TraceConfig.MARKER;
                    // Each branch opens a replace group with its own key, so moving between stages
                    // or flag values replaces the group content instead of mixing slots.
                    if (model.getState() == SubscriptionStage.Subscribe) {
                        composer2.startReplaceGroup(144130710);
                        FeatureFlags.INSTANCE.getClass();
                        if (FeatureFlags.config.enabled) {
                            composer2.startReplaceGroup(144204025);
                            // The click callback is rebuilt only on first composition or when the
                            // view model instance changes.
                            boolean changedInstance = composer2.changedInstance(model);
                            Object rememberedValue2 = composer2.rememberedValue();
                            if (changedInstance || rememberedValue2 == ComposeContextCompanion.EMPTY) {
                                rememberedValue2 = new SubscriptionActionLambda(model, 6);
                                composer2.updateRememberedValue(rememberedValue2);
                            }
                            Callback0 onClick = (Callback0) rememberedValue2;
                            ActionLabels.INSTANCE.getClass();
                            // Shows a text button with the remembered click callback and the
                            // ActionLabels content.
                            ComposeWidgets.textButton(onClick, null, false, null, null, ActionLabels.content, composer2, 1572864, 62);
                            composer2.end(false);
                        } else {
                            // Empty groups on the branches without a button keep the group
                            // structure balanced.
                            composer2.startReplaceGroup(144779664);
                            composer2.end(false);
                        }
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(144801488);
                        composer2.end(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
        }
    }
}
