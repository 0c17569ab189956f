/*
 * A two-argument coroutine body that reports whether a value is available. It yields true when the
 * value passed in is non-null or its ValueSource reports ready, and false otherwise. invoke builds
 * a fresh instance through create, which stores the first argument in result, and then runs
 * invokeSuspend on that instance, so the receiving instance's own result is left unchanged.
 */
package unnamed;

public final class HasValueCoroutine extends ContinuationBase implements ke2 {
    public final ValueSource source;
    public Object result;
    /**
     * switchId is copied into every instance that create builds, and both of its values run the
     * same check.
     */
    public final int switchId;

    public HasValueCoroutine(ValueSource valueSource, ry0 continuation, final int n) {
        super(2, continuation);
        this.switchId = n;
        this.source = valueSource;
    }

    @Override
    public final ry0 create(final Object value, ry0 continuation) {
        switch (this.switchId) {
            case 0: {
                final HasValueCoroutine coroutine = new HasValueCoroutine(this.source, continuation, 0);
                coroutine.result = value;
                return coroutine;
            }
            default: {
                final HasValueCoroutine coroutine = new HasValueCoroutine(this.source, continuation, 1);
                coroutine.result = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        switch (this.switchId) {
            case 0: {
                return ((HasValueCoroutine) create(value, (ry0) continuation)).invokeSuspend(UnitValue.INSTANCE);
            }
            default: {
                return ((HasValueCoroutine) create(value, (ry0) continuation)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        switch (this.switchId) {
            case 0: {
                final a21 suspended = a21.COROUTINE_SUSPENDED;
                // The resume outcome goes through CoroutineUtils.throwOnFailure before any check,
                // and invoke always resumes with UnitValue.INSTANCE.
                CoroutineUtils.throwOnFailure(outcome);
                boolean ready = true;
                // Returns a boxed Boolean. For example, invoke(null, c) with a source whose
                // isReady() is false gives false, while any non-null first argument gives true
                // without isReady() being called.
                if (this.result != null || this.source.isReady()) {
                    ready = true;
                    return ready;
                }
                ready = false;
                return ready;
            }
            default: {
                final a21 suspended = a21.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(outcome);
                boolean ready = true;
                if (this.result != null || this.source.isReady()) {
                    ready = true;
                    return ready;
                }
                ready = false;
                return ready;
            }
        }
    }
}
