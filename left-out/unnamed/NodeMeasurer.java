/*
 * Lookahead coordinator that answers measurement questions for a wrapped layout node. Each
 * intrinsic query goes to the measure policy of the node's coordinator. That call gets the inner
 * coordinator and the child measurables of the coordinator's own layout node. Measuring clears the
 * children's lookahead usage flags, runs the node's policy and stores the result. Alignment
 * queries record when the line was read and lay the children out before they look up the stored
 * position.
 */
package unnamed;

public final class NodeMeasurer extends LookaheadCoordinator {

    @Override
    public final int minIntrinsicWidth(int height) {
        // Follows the wrapped delegate to its node, then to that node's coordinator. The policy
        // and the owner node both come from that coordinator, not from the wrapped node directly.
        LayoutNode layoutNode = this.wrapped.layoutNode;
        NodeCoordinator nodeCoordinator = layoutNode.getNodeCoordinator();
        MeasurePolicy measurePolicy = nodeCoordinator.getMeasurePolicy();
        LayoutNode ownerNode = (LayoutNode) nodeCoordinator.layoutNode;
        return measurePolicy.minIntrinsicWidth(ownerNode.nodes.innerCoordinator, ownerNode.getChildMeasurables(), height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        LayoutNode layoutNode = this.wrapped.layoutNode;
        NodeCoordinator nodeCoordinator = layoutNode.getNodeCoordinator();
        MeasurePolicy measurePolicy = nodeCoordinator.getMeasurePolicy();
        LayoutNode ownerNode = (LayoutNode) nodeCoordinator.layoutNode;
        return measurePolicy.maxIntrinsicWidth(ownerNode.nodes.innerCoordinator, ownerNode.getChildMeasurables(), height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        LayoutNode layoutNode = this.wrapped.layoutNode;
        NodeCoordinator nodeCoordinator = layoutNode.getNodeCoordinator();
        MeasurePolicy measurePolicy = nodeCoordinator.getMeasurePolicy();
        LayoutNode ownerNode = (LayoutNode) nodeCoordinator.layoutNode;
        return measurePolicy.minIntrinsicHeight(ownerNode.nodes.innerCoordinator, ownerNode.getChildMeasurables(), width);
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are applied before the children are reset or the policy runs.
        this.applyConstraints(constraints);
        LookaheadDelegate delegate = this.wrapped;
        ArrayBuffer item = delegate.layoutNode.getChildren();
        Object[] elements = item.elements;
        int size = item.size;
        // Sets each child's lookahead measuredByParent to NotUsed before the policy runs, so a
        // value from an earlier pass is not carried into this one.
        for (int i = 0; i < size; i++) {
            ((LayoutNode) elements[i]).layoutDelegate.lookaheadPassDelegate.measuredByParent = MeasureUsage.NotUsed;
        }
        LayoutNode layoutNode = delegate.layoutNode;
        // Unlike the intrinsic methods, this uses the wrapped node's own measurePolicy and passes
        // this coordinator as the scope; the method then returns itself as the Placeable.
        LookaheadCoordinator.updateMeasureResult(this, layoutNode.measurePolicy.measure(this, layoutNode.getChildMeasurables(), constraints));
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        LayoutNode layoutNode = this.wrapped.layoutNode;
        NodeCoordinator nodeCoordinator = layoutNode.getNodeCoordinator();
        MeasurePolicy measurePolicy = nodeCoordinator.getMeasurePolicy();
        LayoutNode ownerNode = (LayoutNode) nodeCoordinator.layoutNode;
        return measurePolicy.maxIntrinsicHeight(ownerNode.nodes.innerCoordinator, ownerNode.getChildMeasurables(), width);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        LookaheadPassDelegate passDelegate = this.wrapped.layoutNode.layoutDelegate.lookaheadPassDelegate;
        AlignmentLines alignmentLines = passDelegate.alignmentLines;
        // When not suppressed, a read during LookaheadMeasuring marks the lines as used in parent
        // measurement, and if they are dirty it also marks the lookahead layout pending for
        // alignment; a read in any other state counts as use during parent layout.
        if (!passDelegate.suppressed) {
            LayoutDelegateState state = passDelegate.delegateState;
            if (state.layoutState == LayoutState.LookaheadMeasuring) {
                alignmentLines.usedDuringParentMeasurement = true;
                if (alignmentLines.dirty) {
                    state.lookaheadLayoutPending = true;
                    state.lookaheadLayoutPendingForAlignment = true;
                }
            } else {
                alignmentLines.usedDuringParentLayout = true;
            }
        }

        LookaheadNode lookahead = passDelegate.getCoordinator().lookahead;
        if (lookahead != null) {
            // placingForAlignment stays true only while layoutChildren runs and is cleared right
            // afterwards.
            lookahead.placingForAlignment = true;
        }

        passDelegate.layoutChildren();
        LookaheadNode lookaheadAfter = passDelegate.getCoordinator().lookahead;
        if (lookaheadAfter != null) {
            lookaheadAfter.placingForAlignment = false;
        }

        Integer position = (Integer) alignmentLines.linePositions.get(alignmentLine);
        int value;
        if (position != null) {
            value = position;
        } else {
            // A line with no recorded position yields Integer.MIN_VALUE.
            value = Integer.MIN_VALUE;
        }

        // The cache key is the position, with the line as the value.
        this.cachedAlignmentLines.put(value, alignmentLine);
        return value;
    }

    @Override
    public final void placeLookahead() {
        this.wrapped.layoutNode.layoutDelegate.lookaheadPassDelegate.notifyPlaced();
    }

    public NodeMeasurer(LookaheadDelegate delegate) {
        super(delegate);
    }
}
