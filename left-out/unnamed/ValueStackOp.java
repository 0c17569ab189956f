/*
 * A singleton composition step taking an object, an Anchor and an int from the OpStack. A
 * RememberObserver value is added to the applier's remembered and sideEffects lists. Then callWith
 * receives the anchor's index, the int and the value.
 */
package unnamed;

public final class ValueStackOp extends Step2 {
    public static final ValueStackOp INSTANCE = new ValueStackOp();

    private ValueStackOp() {
        super(1, 2, 2, (byte) 0);
    }

    @Override
    public final void execute(OpStack args, Composition writer, Slots rememberManager, ComposeApplier effectiveNodeIndex, RecomposeScope localCompositions) {
        Object obj = args.get(0);
        Anchor anchor = (Anchor) args.get(1);
        int i = args.getInt(0);
        if (obj instanceof RememberObserver) {
            RememberObserver observer = (RememberObserver) obj;
            effectiveNodeIndex.remembered.add(observer);
            effectiveNodeIndex.sideEffects.add(observer);
        }
        Object callWith = rememberManager.callWith(rememberManager.indexOf(anchor), i, obj);
        // RememberObserver is tested first, so a result that is also an AbandonHandler is only
        // recorded, never told it is abandoned.
        if (callWith instanceof RememberObserver) {
            effectiveNodeIndex.recordUsage((RememberObserver) callWith);
        } else if (callWith instanceof AbandonHandler) {
            ((AbandonHandler) callWith).onAbandoned();
        }
    }
}
