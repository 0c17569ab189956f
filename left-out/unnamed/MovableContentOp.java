/*
 * A singleton composition step that reads four arguments from the OpStack and moves the
 * ComposerState to the content at index 2. It then reports that state for movable content could
 * not be resolved and throws ComposeException.
 */
package unnamed;

public final class MovableContentOp extends Step2 {
    public static final MovableContentOp INSTANCE = new MovableContentOp();

    private MovableContentOp() {
        super(0, 4, 1);
    }

    @Override
    public final void execute(OpStack args, Composition writer, Slots rememberManager, ComposeApplier effectiveNodeIndex, RecomposeScope localCompositions) {
        final MovableContent movableContent = (MovableContent) args.get(2);
        final MovableContent movableContent2 = (MovableContent) args.get(3);
        ComposerState composerState = (ComposerState) args.get(1);
        MovableGroup movableGroup = (MovableGroup) args.get(0);
        composerState.moveTo(movableContent);
        AnimationSpecBase.error("Could not resolve state for movable content");
        throw new ComposeException();
    }
}
