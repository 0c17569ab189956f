/*
 * Applier operation that reads one object operand and one int operand. It registers the object
 * when it is a RememberObserver, then handles whatever applierContext.invokeWith returns for them.
 */
package unnamed;

public final class ResourceCloseOp extends Item {
    public static final ResourceCloseOp INSTANCE = new ResourceCloseOp();

    private ResourceCloseOp() {
        super(1, 1, 2, (byte) 0);
    }

    @Override // unnamed.Item
    public final void handle(Operands operands, SlotTable slotTable, ApplierContext applierContext, ComposeApplier composeApplier, Tracker tracker) {
        Object object = operands.getObject(0);
        int i = operands.getInt(0);
        if (object instanceof RememberObserver) {
            RememberObserver observer = (RememberObserver) object;
            composeApplier.observers.add(observer);
            // The observer goes into both the observers collection and the side-effect queue.
            composeApplier.sideEffectQueue.add(observer);
        }
        // The result is recorded as used if it is a RememberObserver and disposed if it is a
        // Disposable. Any other result is dropped.
        Object objInvokeWith = applierContext.invokeWith(applierContext.receiver, i, object);
        if (objInvokeWith instanceof RememberObserver) {
            composeApplier.recordUsage((RememberObserver) objInvokeWith);
        } else if (objInvokeWith instanceof Disposable) {
            ((Disposable) objInvokeWith).dispose();
        }
    }
}
