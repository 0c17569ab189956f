/*
 * Composable two-argument lambda that holds five captured values and, when called, either renders
 * them through ComposableFactory or skips its group. Either way it returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposableLambda implements Function2 {
    public final boolean first;
    public final boolean second;
    public final Content content;
    public final Callbacks callbacks;
    public final Repository repository;

    public ComposableLambda(boolean first, boolean second, Content content, Callbacks callbacks, Repository repository) {
        this.first = first;
        this.second = second;
        this.content = content;
        this.callbacks = callbacks;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument carries change flags. Bit 0 and the low two bits feed shouldExecute
        // below.
        int changed = ((Number) changedArg).intValue();

        // Runs the content unless the change flags allow skipping this group.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposerMarker marker = ComposerConstants.MARKER;
            // The fourth argument is null and both floats are zero. The two trailing ints are
            // passed as fixed values.
            ComposableFactory.INSTANCE.render(this.first, this.second, this.content, null, this.callbacks, this.repository, 0.0F, 0.0F, composer, 100663296, 200);
        }
        else {
            // Skipping keeps the composer's group structure in step when the content is not run.
            composer.skipCurrentGroup();
        }

        return UnitValue.INSTANCE;
    }
}
