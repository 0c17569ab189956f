/*
 * Error callback that passes a non-null Throwable to its sink. In mode 0 it skips the report once
 * the sink is cancelled, and in any other mode once it is finished. It always returns Unit.
 */
package unnamed;

public final class ErrorHandler2 implements ErrorCallback {
    public final ErrorSink target;
    public final int mode;

    public ErrorHandler2(ErrorSink sink, int mode) {
        this.mode = mode;
        this.target = sink;
    }

    @Override
    public final Object invoke(Object error) {
        Throwable throwable = (Throwable) error;
        switch (this.mode) {
            case 0:
                // A null error is ignored in both modes.
                if (throwable != null && !target.isCancelled()) {
                    target.report(throwable);
                }
                break;
            default:
                if (throwable != null && !target.isFinished()) {
                    target.report(throwable);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
