/*
 * Setter applied with a node's new composition locals. It stores the locals on the LayoutNode and
 * pulls density, layout direction and view configuration from them. When the node chain carries
 * kind bit 0x8000, it then walks the chain and its delegates to invalidate each matching node.
 */
package unnamed;

public final class UpdateNodeLambda extends Lambda implements Function2 {
    public static final UpdateNodeLambda INSTANCE = new UpdateNodeLambda();

    public UpdateNodeLambda() {
        super(2);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        DefaultsHolder node = (DefaultsHolder) obj;
        SharedConstants locals = (SharedConstants) obj2;
        LayoutNode layoutNode = (LayoutNode) node;
        layoutNode.locals = locals;
        NodeChain nodeChain = layoutNode.nodeChain;
        CompositionLocalKey densityKey = CompositionLocals.localDensity;
        // The locals are viewed as the composition-local map type, so that ComposeLocalsKt.get can
        // look up each key.
        androidx.compose.runtime.internal.oO0OO00 newMap = (androidx.compose.runtime.internal.oO0OO00) locals;
        newMap.getClass();
        Density density = (Density)ComposeLocalsKt.get(newMap, densityKey);
        layoutNode.setDensity(density);
        LayoutDirection layoutDirection = (LayoutDirection)ComposeLocalsKt.get(newMap, CompositionLocals.localLayoutDirection);
        // Only a real change of direction triggers work: the node is marked layout-dirty, its
        // parent (if any) is invalidated, its node state is reset, and each State from head onward
        // gets onUpdate.
        if (layoutNode.layoutDirection != layoutDirection) {
            layoutNode.layoutDirection = layoutDirection;
            layoutNode.markLayoutDirty();
            LayoutNode parent = layoutNode.getParent();
            if (parent != null) {
                parent.invalidate();
            }
            layoutNode.resetNodeState();
            State state = nodeChain.head;
            while (state != null) {
                state.onUpdate();
                state = state.next;
            }
        }
        layoutNode.setViewConfiguration((ViewConfiguration)ComposeLocalsKt.get(newMap, CompositionLocals.localViewConfiguration));
        State head = nodeChain.head;
        // When the head's aggregateChildKindSet lacks bit 0x8000, the whole walk is skipped and
        // UnitValue is returned.
        if (!((head.aggregateChildKindSet & 0x8000) == 0)) {
            while (head != null) {
                if (!((head.kindSet & 0x8000) == 0)) {
                    // Walk the node and its delegates, using a stack only when a delegate has several matching children
                    ArrayBuffer stack = null;
                    State current = head;
                    while (current != null) {
                        // A delegating wrapper acts through its node: an attached node is
                        // invalidated now, and a detached one gets pendingUpdate set instead.
                        if (current instanceof DelegatingNodeWrapper) {
                            State self = current.node;
                            if (self.isAttached) {
                                NodeChainHelper.autoInvalidateNode(self);
                            }
                            else {
                                self.pendingUpdate = true;
                            }
                        }
                        else {
                            if (!((current.kindSet & 0x8000) == 0)) {
                                // For a ChainHolder, matching children are counted. The first
                                // match becomes current; from the second match on, current (if not
                                // yet pushed) and each further match go onto a stack created
                                // lazily with room for 16. For example, with matching children A
                                // and B, current becomes A, then A and B are pushed and current is
                                // cleared.
                                if (current instanceof ChainHolder) {
                                    State child = ((ChainHolder)current).childChain;
                                    int count = 0;
                                    for (; child != null; child = child.next) {
                                        if (!((child.kindSet & 0x8000) == 0)) {
                                            count++;
                                            if (count == 1) {
                                                current = child;
                                            }
                                            else {
                                                if (stack == null) {
                                                    stack = new ArrayBuffer(new State[0x10]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(child);
                                            }
                                        }
                                    }
                                    // With exactly one match, the loop continues straight into
                                    // that child without using the stack; zero or several matches
                                    // fall through and pop the next pending node.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                            }
                        }
                        current = UiUtils.pop(stack);
                    }
                }
                // After each head is handled, the walk stops as soon as the current head's
                // aggregateChildKindSet lacks bit 0x8000.
                if ((head.aggregateChildKindSet & 0x8000) == 0) {
                    return UnitValue.INSTANCE;
                }
                head = head.next;
            }
            return UnitValue.INSTANCE;
        }
        return UnitValue.INSTANCE;
    }
}
