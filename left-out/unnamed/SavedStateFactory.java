/*
 * Builds a SuspendedBuilder whose nextStep is a coroutine created from block, with the builder
 * passed twice.
 */
package unnamed;

public class SavedStateFactory {
    public static SuspendedBuilder create(BlockFunction block) {
        var savedState = new SuspendedBuilder();
        savedState.nextStep = CoroutineStarter.createCoroutine(savedState, savedState, block);
        return savedState;
    }
}
