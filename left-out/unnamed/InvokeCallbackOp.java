/*
 * Singleton step that takes an error callback and its payload from the frame's first two object
 * slots and invokes the callback, ignoring the other arguments.
 */
package unnamed;

public final class InvokeCallbackOp extends Step2 {
    public static final InvokeCallbackOp INSTANCE = new InvokeCallbackOp();

    @Override
    public final void execute(OpArguments frame, SlotEditor writer, ScopeTracker pc, ComposeApplier applier, AnchorTable anchoredGroups) {
        ((ErrorCallback) frame.getObject(0)).invoke((CallbackPayload) frame.getObject(1));
    }

    private InvokeCallbackOp() {
        super(0, 2, 1);
    }
}
