/*
 * Works out which bit flags a modifier node carries and sends the matching invalidations to its
 * layout node, owner and focus machinery. calculateNodeKind derives a node's bits from the
 * interfaces it implements and caches them per class in nodeKinds. calculateAggregateKind ORs
 * those bits over an aggregate node and its children. applyToChain walks an aggregate node's child
 * list and hands each node its share of the mask to dispatchNodeChanges. The phase argument picks
 * the work: 0 skips unattached nodes, 1 adds to and 2 subtracts from a layout node's focus-aware
 * count, and 2 also releases the coordinator.
 */
package unnamed;

/**
 * Utility functions for traversing and managing the modifier chain.
 */
public abstract class NodeChainHelper {

    /**
     * Class-to-mask cache shared by every caller; calculateNodeKind reads it first and writes each
     * newly computed mask under the node's class.
     */
    public static final IntValueMap nodeKinds = ThreadPools.create();

    /**
     * An aggregate node handles only the bits it declares itself, and its children get the rest of
     * the mask. With mask -1 and aggregateKind 2, the aggregate dispatches bit 2 and each child is
     * walked with ~2. A non-aggregate node uses its own kindMask.
     */
    public static final void applyToChain(State node, int mask, int phase) {
        if (node instanceof AggregateNode) {
            AggregateNode aggregate = (AggregateNode) node;
            int selfKind = aggregate.aggregateKind;
            dispatchNodeChanges(node, mask & selfKind, phase);
            int childMask = ~selfKind & mask;
            for (State child = aggregate.child; child != null; child = child.next) {
                applyToChain(child, childMask, phase);
            }
            return;
        }
        dispatchNodeChanges(node, mask & node.kindMask, phase);
    }

    public static final void dispatchNodeChanges(State node, int mask, int phase) {
        // Phase 0 leaves out unattached nodes; phases 1 and 2 run whether or not the node is
        // attached.
        if (phase == 0 && !node.isAttached()) {
            return;
        }
        // Bit 2 comes from LayoutAwareNode in calculateNodeKind, where a layout node starts at 3
        // rather than 1.
        if ((mask & 2) != 0 && (node instanceof LayoutAwareNode)) {
            ClampKt.invalidateMeasurement((LayoutAwareNode) node);
            if (phase == 2) {
                ClampKt.requireCoordinator(node, 2).release();
            }
        }
        // Bit 128 is set by ParentDataNode or GlobalPositionNode; phase 2 skips this measurement
        // invalidation.
        if ((mask & 128) != 0 && phase != 2) {
            ClampKt.requireLayoutNode(node).invalidateMeasurements();
        }
        // 4194304 is the 0x400000 bit, which calculateNodeKind adds only for a GlobalPositionNode
        // that is not a ParentDataNode.
        if ((mask & 4194304) != 0 && phase != 2) {
            LayoutBoundsView layoutNode = ClampKt.requireLayoutNode(node);
            layoutNode.invalidatePositioning(false);
        }
        // Phase 1 adds one to the layout node's focus-aware count, phase 2 subtracts one, and
        // phase 0 leaves the count as it is.
        if ((mask & 256) != 0 && (node instanceof FocusAwareNode)) {
            if (phase != 1) {
                if (phase == 2) {
                    LayoutBoundsView removedFrom = ClampKt.requireLayoutNode(node);
                    removedFrom.setFocusAwareCount(removedFrom.focusAwareCount - 1);
                }
            } else {
                LayoutBoundsView addedTo = ClampKt.requireLayoutNode(node);
                addedTo.setFocusAwareCount(addedTo.focusAwareCount + 1);
            }
            if (phase != 2) {
                LayoutBoundsView checked = ClampKt.requireLayoutNode(node);
                // Tracking goes ahead only with a nonzero count, no pending layout or measure, and
                // a node not yet tracked. The node is added only when the count is positive, but a
                // measure request is made whenever this branch is entered.
                if (!(checked.focusAwareCount == 0 || checked.isLayoutPending() || checked.isMeasurePending())) {
                    boolean alreadyTracked = checked.tracked;
                    if (!alreadyTracked) {
                        ComposeHostView owner = (ComposeHostView) NodeOwners.requireOwner(checked);
                        NodeTracker tracker = owner.layoutController.tracker;
                        if (checked.focusAwareCount > 0) {
                            tracker.nodes.add(checked);
                            checked.tracked = true;
                        }
                        owner.requestMeasure(null);
                    }
                }
            }
        }
        if ((mask & 4) != 0 && (node instanceof ResultCallback3)) {
            ClampKt.invalidateContent((ResultCallback3) node);
        }
        if ((mask & 8) != 0 && (node instanceof DrawModifierNode)) {
            ClampKt.requireLayoutNode(node).contentInvalidated = true;
        }
        if ((mask & 64) != 0 && (node instanceof SemanticsNode)) {
            LayoutState layoutState = ClampKt.requireLayoutNode((SemanticsNode) node).layoutState;
            layoutState.measureDelegate.parentDataDirty = true;
            LookaheadPass lookaheadDelegate = layoutState.lookaheadDelegate;
            if (lookaheadDelegate != null) {
                lookaheadDelegate.parentDataDirty = true;
            }
        }
        if ((mask & 2048) != 0 && (node instanceof FocusPropertiesNode)) {
            // Focus properties nodes must not reach this dispatch.
            AssertionHelper.fail("applyFocusProperties called on wrong node");
            ErrorLogger.report();
            // The early return also skips the FocusEventNode step below for this node.
            return;
        }
        if ((mask & 4096) != 0 && (node instanceof FocusEventNode)) {
            FocusEventNode eventNode = (FocusEventNode) node;
            FocusInvalidator invalidator = ((FocusOwnerHolder)
                    ((ComposeHostView) ClampKt.requireOwner(eventNode)).getFocusOwner()).invalidator;
            // schedule runs only when add reports the node as newly added.
            if (invalidator.pendingNodes.add(eventNode)) {
                invalidator.schedule();
            }
        }
    }

    /**
     * Recursive OR over the aggregate's own kind and every descendant's bits. Leaves use
     * calculateNodeKind.
     */
    public static final int calculateAggregateKind(State node) {
        int maskTree = 0;
        if (node instanceof AggregateNode) {
            AggregateNode aggregate = (AggregateNode) node;
            maskTree = aggregate.aggregateKind;
            for (State child = aggregate.child; child != null; child = child.next) {
                maskTree |= calculateAggregateKind(child);
            }
        } else {
            maskTree = calculateNodeKind(node);
        }
        return maskTree;
    }

    public static final int calculateModifierKind(ModifierNode node) {
        boolean isLayout = node instanceof ModifierLayoutNode;
        // Each false branch still yields 1, so bit 1 is always set. A non-layout ModifierDrawNode
        // gives 1|4|1|1|1 = 5, and a layout one gives 7.
        int value = (isLayout ? 0b00000011 : 0b00000001)
                | (node instanceof ModifierDrawNode ? 0b00000100 : 0b00000001)
                | (node instanceof ModifierInputNode ? 0b00001000 : 0b00000001)
                | (node instanceof ModifierSemanticsNode ? 0b01000000 : 0b00000001)
                | (node instanceof CompositionNode ? 0x080000 : 0b00000001);
        return value;
    }

    public static final int calculateNodeKind(State node) {
        IntValueMap cache;

        // A nonzero kindMask already stored on the node wins over the cache and over
        // recomputation.
        int kindMask = node.kindMask;
        if (kindMask != 0) {
            return kindMask;
        }
        Class<?> nodeKey = node.getClass();
        cache = nodeKinds;
        int idx = cache.indexOf(nodeKey);
        if (idx >= 0) {
            return cache.values[idx];
        }

        boolean isLayout = node instanceof LayoutAwareNode;
        // The base value always includes bit 1, so a computed mask is never 0.
        int include = isLayout ? 0b00000011 : 0b00000001;

        if (node instanceof ResultCallback3) {
            include |= 0b00000100;
        }
        if (node instanceof DrawModifierNode) {
            include |= 0b00001000;
        }
        if (node instanceof PointerInputNode) {
            include |= 0b00010000;
        }
        if (node instanceof LocalsNode) {
            include |= 0b00100000;
        }
        if (node instanceof SemanticsNode) {
            include |= 0b01000000;
        }
        // ParentDataNode takes precedence: a node implementing both gets only 128, without the
        // 0x400000 bit.
        if (node instanceof ParentDataNode) {
            include |= 0b10000000;
        } else if (node instanceof GlobalPositionNode) {
            include |= 0b10000000 | 0x400000;
        }
        if (node instanceof FocusAwareNode) {
            include |= 0b00000001_00000000;
        }
        if (node instanceof RemeasureNode) {
            include |= 0b00000100_00000000;
        }
        if (node instanceof FocusPropertiesNode) {
            include |= 0b00001000_00000000;
        }
        if (node instanceof FocusEventNode) {
            include |= 0b00010000_00000000;
        }
        if (node instanceof KeyEventHandler) {
            include |= 0b00100000_00000000;
        }
        if (node instanceof KeyInputNode) {
            include |= 0b01000000_00000000;
        }
        if (node instanceof RotaryInputNode) {
            include |= 0b10000000_00000000;
        }
        if (node instanceof LayoutNode2) {
            include |= 0x40000;
        }
        if (node instanceof CompositionNode) {
            include |= 0x80000;
        }
        if (node instanceof SharedDataNode) {
            include |= 0x200000;
        }
        // The cache is keyed by class, so later nodes of the same class reuse this mask without
        // instanceof checks.
        cache.put(include, nodeKey);
        return include;
    }

    /**
     * True when either the 128 bit or the 0x400000 bit is present; the non-short-circuit | still
     * evaluates both tests.
     */
    public static final boolean hasDelegateFlags(int mask) {
        return (mask & 128) != 0
                | (mask & 4194304) != 0;
    }

    public static final void autoInvalidateNode(State node) {
        if (!node.attached) {
            AssertionHelper.fail("autoInvalidateUpdatedNode called on unattached node");
        }
        // Mask -1 sends every bit through the chain, using phase 0's attached-only rule.
        applyToChain(node, -1, 0);
    }

}
