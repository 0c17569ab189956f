/*
 * Composable content function that emits a reusable layout node around the given content callback.
 * On each call it either skips the group or composes. When composing, it remembers two
 * state-backed objects across recompositions and builds the node's modifier from the owner and the
 * first of them. It then creates or reuses the node and sets its measure policy, local map, key
 * hash, callback and modifier in that order. Last, it runs the content callback and the options
 * block.
 */
package unnamed;

public final class ContentLambda implements Function2 {
    public final Owner viewModel;
    public final StateHolder state;
    public final Content callback;
    public final Holder options;

    public ContentLambda(
            Owner owner,
            StateHolder state,
            Content callback,
            Holder options) {
        this.viewModel = owner;
        this.state = state;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The composer checks the low bit of the changed flags, and whether the low two bits
        // differ from 2, to decide whether anything needs recomposing. When nothing does, the
        // whole group is skipped.
        if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
            CompositionLocalMap compositionLocalMap = ComposerKt.CURRENT;
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion.getClass();
            Object empty = ComposerConstants.EMPTY;
            StateHolder state = this.state;
            // The remembered slot holds EMPTY only on the first composition, so the ContentFactory
            // is created once and reused afterwards.
            if (rememberedValue == empty) {
                rememberedValue = new ContentFactory(state, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Owner owner = Coroutines.create(this.viewModel, (ErrorCallback) rememberedValue);
            ThreadLocals.INSTANCE.getClass();
            MeasureStrategyImpl measureStrategy = Sizing.create(SizeMode.WRAP, true);
            int keyHash = Long.hashCode(composer.key);
            androidx.compose.runtime.internal.oO0OO00 localMap = composer.rememberComposableLambda();
            Owner modifyIfNeeded = Owners.wrap(composer, owner);
            DefaultsHolder.DEFAULT_THEME.getClass();
            LayoutNode.LayoutNodeFactory layoutNodeFactory = NodeFactories.nodeFactory;
            composer.startReusableNode();
            // While inserting, a fresh node is created from the factory; otherwise the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeFactories.setLayoutSetter, measureStrategy);
            Updater.set(composer, NodeFactories.setDataSetter, localMap);
            Updater.setKey(composer, keyHash, NodeFactories.setKeySetter);
            Updater.init(composer, NodeFactories.setCallbackSetter);
            Updater.set(composer, NodeFactories.setModifierSetter, modifyIfNeeded);
            Placeholder placeholder = Placeholder.INSTANCE;
            // The callback runs after the node setup and before finishReusable, so whatever it
            // emits is composed inside this node's group.
            this.callback.invoke(composer, 0);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ActionFactory(state, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            BooleanSupplier booleanSupplier = (BooleanSupplier) rememberedValue2;
            // The second remembered object is created once in the same way and handed to the
            // options block with the flag value 6.
            this.options.run(booleanSupplier, composer, 6);
            composer.finishReusable(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
