/*
 * Holds the shared node factory and the per-node setter callbacks in static final fields, which
 * the static block fills once from LayoutNode.Constructor and each lambda's singleton INSTANCE.
 * StatusBannerKt reads these fields when it creates or reuses a layout node, then applies the
 * measure policy, locals, key hash, deactivation check and modifier.
 */
package unnamed;

public final class NodeFactories {
    public static final NodeFactories INSTANCE = new NodeFactories();
    public static final LayoutNodeConstructor nodeFactory;
    public static final CreateNodeLambda nodeFactoryProvider;
    public static final SetModifierLambda setModifierSetter;
    public static final UpdateNodeLambda setDataSetter;
    public static final SetNodeModifierLambda setLayoutSetter;
    public static final IgnoreIntArgLambda setKeySetter;
    public static final DeactivatedNodeCheck setCallbackSetter;

    static {
        LayoutNode.Companion.getClass();
        nodeFactory = LayoutNode.Constructor;
        nodeFactoryProvider = CreateNodeLambda.INSTANCE;
        setModifierSetter = SetModifierLambda.INSTANCE;
        setDataSetter = UpdateNodeLambda.INSTANCE;
        setLayoutSetter = SetNodeModifierLambda.INSTANCE;
        setKeySetter = IgnoreIntArgLambda.INSTANCE;
        setCallbackSetter = DeactivatedNodeCheck.INSTANCE;
    }

    private NodeFactories() {
    }
}
