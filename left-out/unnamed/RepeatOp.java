/*
 * Singleton step that reads a count from the frame's first int slot and advances the slot writer
 * that many times.
 */
package unnamed;

public final class RepeatOp extends Step2 {
    public static final RepeatOp INSTANCE = new RepeatOp();

    @Override
    public final void execute(OpArguments frame, SlotEditor writer, ScopeTracker dynamicScope, ComposeApplier slots, AnchorTable anchoredGroups) {
        int repeat = frame.getInt(0);
        // A zero or negative count advances nothing.
        for (int i = 0; i < repeat; i++) {
            writer.advance();
        }
    }

    private RepeatOp() {
        super(1, 0, 2);
    }
}
