/*
 * Compose UI for a subscription screen. PremiumBanner draws a small "Premium" label; its drawing
 * and transform lambdas share three float states that are kept across recompositions.
 * SubscriptionContent reads the current purchase status and derives active, inactive and
 * free-trial flags from it. It then emits a Box holding a scrollable Column with a card, a
 * purchase button, a secondary text button, an optional status banner and an optional footer,
 * followed by at most one dialog. Both functions wrap their work in a restart group and afterwards
 * register a block on the returned scope.
 */
package unnamed;

import java.util.Collection;

public abstract class SubscriptionScreenKt {
    public static final void PremiumBanner(int i, Composer composer) {
        Float f = 0.0F;
        composer.startRestartGroup(-244348675);
        // When this is false, the previous output is kept through skipToGroupEnd instead of being
        // emitted again.
        if (composer.shouldExecute(i & 1, i != 0)) {
            RuntimeMarker theme = RuntimeMarkers.DEFAULT;
            // Remembered slots are read by position, so the three states and the two lambdas must
            // be requested in this same order on every composition. rememberedValue returns Empty
            // only on the first pass, when the value is created and stored.
            Object rememberedState = composer.rememberedValue();
            Composer.Companion.getClass();
            Object empty = ComposerConstants.Empty;
            if (rememberedState == empty) {
                rememberedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(f);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState state = (MutableState) rememberedState;
            Object rememberedState1 = composer.rememberedValue();
            if (rememberedState1 == empty) {
                rememberedState1 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(f);
                composer.updateRememberedValue(rememberedState1);
            }
            MutableState state1 = (MutableState) rememberedState1;
            Object rememberedState2 = composer.rememberedValue();
            if (rememberedState2 == empty) {
                rememberedState2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(f);
                composer.updateRememberedValue(rememberedState2);
            }
            MutableState state2 = (MutableState) rememberedState2;
            Layout.Companion.getClass();
            Layout layout = Layout.Emphasized;
            AppTheme.Companion.getClass();
            long textColor = AppTheme.colors(composer).contentColor;
            long fontSize = PackedUnit.sp(12);
            long lineHeight = PackedUnit.sp(12);
            OwnerRoot root = Owner.Companion;
            Object rememberedBlock = composer.rememberedValue();
            if (rememberedBlock == empty) {
                // Created once. It shares state1 and state2 with the transform lambda below, so
                // both lambdas see the same values without being rebuilt.
                rememberedBlock = new SetModifierLambda(state, state1, state2, 7);
                composer.updateRememberedValue(rememberedBlock);
            }
            Owner decorated = OwnerDecorators.drawWith(root, (ErrorCallback) rememberedBlock);
            Object rememberedBlock1 = composer.rememberedValue();
            if (rememberedBlock1 == empty) {
                rememberedBlock1 = new PairedStateLambda(18, state1, state2);
                composer.updateRememberedValue(rememberedBlock1);
            }
            Owner withBackground = OwnerSupport.background(
                    CoroutineUtils.transformWith(decorated, (ErrorCallback) rememberedBlock1),
                    AppTheme.colors(composer).containerColor, PlainShape.INSTANCE);
            HashConstants floatUtilsCompanion = FloatUtils.Companion;
            Owner padded = Spacing.padding(withBackground, 50, 4);
            Alignment.Companion.getClass();
            int alignment = Alignment.STANDARD;
            TextLayoutKt.Text("Premium", padded, textColor, null, fontSize, layout,
                    0L, new Alignment(alignment), lineHeight, 0, false, 0, 0, null,
                    composer, 1597446, 48, 258984);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // A null scope is skipped; otherwise a block built from i is stored as the scope's
            // update block.
            scope.updateBlock = new PremiumBannerLambda(i, 4);
        }
    }

    public static final void SubscriptionContent(SubscriptionState screenState, Composer composer, int i) {
        composer.startRestartGroup(-325556455);
        // Bit 4 marks screenState as changed and bit 2 as unchanged. With i = 0: a changed
        // screenState gives i1 = 4 and (4 & 3) = 0, so the body runs; an unchanged one gives i1 =
        // 2 and (2 & 3) = 2, so skipping is allowed.
        int i1 = i | (composer.changed(screenState) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            RuntimeMarker theme = RuntimeMarkers.DEFAULT;
            SessionStore.Companion.getClass();
            SessionInfo value = (SessionInfo) ((ObservableValue) SessionStore.currentSession).getValue();
            ScrollPosition navigator = ClampKt.rememberScroll(composer);
            Object rememberedState = composer.rememberedValue();
            Composer.Companion.getClass();
            Object empty = ComposerConstants.Empty;
            if (rememberedState == empty) {
                rememberedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState state = (MutableState) rememberedState;
            OwnerRoot modifier = Owner.Companion;
            AlignmentDefaults.Companion.getClass();
            MeasurePolicy boxPolicy = BoxPolicies.policyFor(AlignmentValues.boxAlignment, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            androidx.compose.runtime.internal.PersistentCompositionLocalHashMap localMap = composer.getCurrentCompositionLocalMap();
            Owner boxModifier = OwnerSupport.materialize(composer, modifier);
            NodeFactory.Companion.getClass();
            NodeBuilder$Factory factory = NodeSetters.Factory;
            // Each node follows the same sequence. It starts the node, creates it when inserting
            // or reuses the existing one, then sets the measure policy, local map, key hash,
            // finalize hook and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetters$MeasurePolicySetter setLayoutSetter = NodeSetters.SetMeasurePolicy;
            NodeUpdater.set(composer, setLayoutSetter, boxPolicy);
            NodeSetters$LocalMapSetter setDataSetter = NodeSetters.SetLocalMap;
            NodeUpdater.set(composer, setDataSetter, localMap);
            Integer integer = hashCode;
            NodeSetters$KeyHashSetter setKeySetter = NodeSetters.SetKeyHash;
            NodeUpdater.setKeyHash(composer, integer, setKeySetter);
            NodeSetters$FinalizeHook setCallbackSetter = NodeSetters.Finalize;
            NodeUpdater.apply(composer, setCallbackSetter);
            NodeSetters$ModifierSetter setModifierSetter = NodeSetters.SetModifier;
            NodeUpdater.set(composer, setModifierSetter, boxModifier);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The outer Column fills the Box and scrolls with the remembered scroll position.
            Owner scrollModifier = ClampKt.scrollable(SizeModifiers.FILL_SIZE, navigator);
            Arrangements.INSTANCE.getClass();
            VerticalArrangement arrangement = Arrangements.vertical;
            HorizontalAlignment columnAlignment = AlignmentValues.columnAlignment;
            ColumnPolicy columnPolicy = ColumnPolicies.policyFor(arrangement, columnAlignment, composer, 0);
            int hashCode1 = Long.hashCode(composer.compositeKeyHash);
            androidx.compose.runtime.internal.PersistentCompositionLocalHashMap localMap1 = composer.getCurrentCompositionLocalMap();
            Owner columnModifier = OwnerSupport.materialize(composer, scrollModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setLayoutSetter, columnPolicy);
            NodeUpdater.set(composer, setDataSetter, localMap1);
            NodeUpdater.setKeyHash(composer, hashCode1, setKeySetter);
            NodeUpdater.apply(composer, setCallbackSetter);
            NodeUpdater.set(composer, setModifierSetter, columnModifier);
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            PurchaseStore.Companion.getClass();
            PurchaseStatus status = (PurchaseStatus) PurchaseStore.status.current();
            SubscriptionInfo subscription;
            if (status != null) {
                subscription = status.subscription;
            } else {
                subscription = null;
            }
            // With no status or no subscription, all three flags stay false. Otherwise exactly one
            // of active and inactive is true, and hasFreeTrial also needs an offer with freeTrial
            // set.
            boolean subscriptionInactive = status != null && subscription != null && !subscription.active;
            SubscriptionInfo subscription1;
            boolean subscriptionActive;
            if (status != null && (subscription1 = status.subscription) != null && subscription1.active) {
                subscriptionActive = true;
            } else {
                subscriptionActive = false;
            }
            SubscriptionInfo subscription2;
            OfferInfo offer;
            boolean hasFreeTrial;
            if (status != null && (subscription2 = status.subscription) != null && (offer = subscription2.offer) != null
                    && offer.freeTrial) {
                hasFreeTrial = true;
            } else {
                hasFreeTrial = false;
            }
            Owner fillWidth = SizeModifiers.FILL_WIDTH;
            Dimens.INSTANCE.getClass();
            float medium = Dimens.medium;
            Owner paddedColumn = Spacing.padding(fillWidth, medium, medium);
            ColumnPolicy columnPolicy1 = ColumnPolicies.policyFor(arrangement, columnAlignment, composer, 0);
            int hashCode2 = Long.hashCode(composer.compositeKeyHash);
            androidx.compose.runtime.internal.PersistentCompositionLocalHashMap localMap2 = composer.getCurrentCompositionLocalMap();
            Owner innerModifier = OwnerSupport.materialize(composer, paddedColumn);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setLayoutSetter, columnPolicy1);
            NodeUpdater.set(composer, setDataSetter, localMap2);
            NodeUpdater.setKeyHash(composer, hashCode2, setKeySetter);
            NodeUpdater.apply(composer, setCallbackSetter);
            NodeUpdater.set(composer, setModifierSetter, innerModifier);
            HashConstants floatUtilsCompanion = FloatUtils.Companion;
            Owner cardModifier = SizeModifiers.height(fillWidth, 160);
            CardStyles.Companion.getClass();
            CardColorSet defaultScreenStyle = CardStyles.colors(composer);
            Palette.Companion.getClass();
            // The card content receives the flags, the subscription, screenState and state; state
            // is the same flag that shows the info dialog at the end.
            CoroutineUtils.Card(cardModifier, null, CardColorSet.withContainer(defaultScreenStyle, Palette.base), CardStyles.elevation(), null,
                    Logger3.rememberLambda(1755760381, new SubscriptionCardContent(subscriptionActive, hasFreeTrial, subscriptionInactive, subscription, state, screenState), composer),
                    composer, 196614, 18);
            // These action lambdas capture screenState, so each is rebuilt on the first
            // composition or whenever screenState changes; otherwise the remembered instance is
            // reused.
            boolean changed = composer.changed(screenState);
            Object rememberedAction = composer.rememberedValue();
            if (changed || rememberedAction == empty) {
                rememberedAction = new SubscriptionActions(screenState, 3);
                composer.updateRememberedValue(rememberedAction);
            }
            BooleanSupplier onPurchase = (BooleanSupplier) rememberedAction;
            SizeMode min = SizeMode.Min;
            SizeMode min2 = SizeMode.Min;
            int layoutFlags = LayoutFlags.DEFAULT;
            Owner buttonModifier = Spacing.paddingEdges(fillWidth.then(new MinIntrinsicElement()), 0.0F,
                    medium, 0.0F, 0.0F, 13);
            float small = Dimens.small;
            AnimationSpecBase.Button(onPurchase, buttonModifier, false, null, null, null, null,
                    new ContentPadding(small, small, small, small),
                    Logger3.rememberLambda(1725070331, new PurchaseButtonContent(hasFreeTrial, subscriptionActive, subscriptionInactive), composer),
                    composer, 805306368, 380);
            boolean changed1 = composer.changed(screenState);
            Object rememberedAction1 = composer.rememberedValue();
            if (changed1 || rememberedAction1 == empty) {
                rememberedAction1 = new SubscriptionActions(screenState, 0);
                composer.updateRememberedValue(rememberedAction1);
            }
            BooleanSupplier onSecondary = (BooleanSupplier) rememberedAction1;
            Owner secondaryModifier = Spacing.paddingEdges(fillWidth, 0.0F, Dimens.large, 0.0F, 0.0F, 13);
            ContentPadding contentPadding1 = new ContentPadding(small, small, small, small);
            SubscriptionLabels.INSTANCE.getClass();
            AnimationSpecBase.TextButton(onSecondary, secondaryModifier, false, null, null, null, contentPadding1,
                    SubscriptionLabels.buttonLabel, composer, 805306368);
            // The status banner appears only for an inactive subscription without a free trial
            // whose items collection is non-null and non-empty. Every branch opens its own keyed
            // group, even an empty one, so switching branches replaces that group instead of
            // misaligning the remembered slots after it.
            if (subscription != null && !hasFreeTrial && subscriptionInactive) {
                composer.startGroup(-1980958150);
                Collection items = subscription.items;
                if (items != null && !items.isEmpty()) {
                    composer.startGroup(-1980851076);
                    StatusBannerKt.StatusBanner(subscription, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1980763625);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startGroup(-1980745769);
                composer.endGroup(false);
            }
            Handler2 footer = screenState.slots.footer;
            if (footer == null) {
                composer.startGroup(-1980690683);
                composer.endGroup(false);
            } else {
                composer.startGroup(-202440580);
                // i1 & 0xe keeps bits 1 to 3, which hold the 4 or 2 set for screenState above, so
                // the footer gets the same changed state.
                footer.render(screenState, composer, i1 & 0xe);
                composer.endGroup(false);
                UnitValue unit = UnitValue.INSTANCE;
            }
            // These two calls close the inner padded Column and then the scrolling Column. The
            // dialogs below are emitted inside the Box, whose node is closed at the end of this
            // branch.
            composer.endGroup(true);
            composer.endGroup(true);
            // The checks run in order, so the first dialog wins over the second and both win over
            // the info dialog; at most one dialog is emitted.
            if ((Boolean) ((ObservableValue) screenState.firstDialogVisible).getValue()) {
                composer.startGroup(-991254168);
                boolean changed2 = composer.changed(screenState);
                Object rememberedCallback = composer.rememberedValue();
                if (changed2 || rememberedCallback == empty) {
                    rememberedCallback = new SubscriptionCallbacks(screenState, 0);
                    composer.updateRememberedValue(rememberedCallback);
                }
                ErrorCallback onConfirm = (ErrorCallback) rememberedCallback;
                boolean changed3 = composer.changed(screenState);
                Object rememberedDismiss = composer.rememberedValue();
                if (changed3 || rememberedDismiss == empty) {
                    rememberedDismiss = new SubscriptionActions(screenState, 1);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                CoroutineUtils.PrimaryDialog(onConfirm, (BooleanSupplier) rememberedDismiss, composer, 0);
                composer.endGroup(false);
            } else if ((Boolean) ((ObservableValue) screenState.secondDialogVisible).getValue()) {
                composer.startGroup(-990945656);
                boolean changed2 = composer.changed(screenState);
                Object rememberedCallback = composer.rememberedValue();
                if (changed2 || rememberedCallback == empty) {
                    rememberedCallback = new SubscriptionCallbacks(screenState, 1);
                    composer.updateRememberedValue(rememberedCallback);
                }
                ErrorCallback onConfirm = (ErrorCallback) rememberedCallback;
                boolean changed3 = composer.changed(screenState);
                Object rememberedDismiss = composer.rememberedValue();
                if (changed3 || rememberedDismiss == empty) {
                    rememberedDismiss = new SubscriptionActions(screenState, 2);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                CoroutineUtils.SecondaryDialog(onConfirm, (BooleanSupplier) rememberedDismiss, composer, 0);
                composer.endGroup(false);
            } else if ((Boolean) state.getValue()) {
                composer.startGroup(-990639686);
                Object rememberedToggle = composer.rememberedValue();
                // The toggle captures only the local state, so it is created once and never
                // rebuilt.
                if (rememberedToggle == empty) {
                    rememberedToggle = new StateToggle(state, 4);
                    composer.updateRememberedValue(rememberedToggle);
                }
                CoroutineUtils.InfoDialog((BooleanSupplier) rememberedToggle, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startGroup(-990538781);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores a block built from screenState and the original i, not i1, so a re-run
            // recomputes the changed bits from scratch.
            scope.updateBlock = new SubscriptionContentRestart(screenState, i);
        }
    }
}
