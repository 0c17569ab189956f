/*
 * Marks a load's progress: onStart resets the result holder to Logger3.EMPTY, and onFinish sets
 * the state holder to true and stores a ResultState(true). The state holder must be a
 * MutableStateHolder, or onFinish throws ClassCastException.
 */
package unnamed;

public final class LoadingStateHandler extends StateHandlerBase {

    public final StateHolder stateHolder;
    public final ResultHolder resultHolder;

    public LoadingStateHandler(final StateHolder stateHolder, final ResultHolder resultHolder) {
        this.stateHolder = stateHolder;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onStart() {
        resultHolder.state = Logger3.EMPTY;
    }

    @Override
    public final void onFinish() {
        ((MutableStateHolder) stateHolder).setValue(Boolean.TRUE);
        resultHolder.state = new ResultState(true);
    }

}
