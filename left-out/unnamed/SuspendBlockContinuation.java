/*
 * Runs a two-argument suspend block once as a coroutine step, with label tracking progress: 0
 * starts the block, 1 returns the resumed result, anything later fails.
 */
package unnamed;

public final class SuspendBlockContinuation extends RestrictedSuspendCoroutine {
    public int label;
    public final Function2 block;
    public final Continuation receiver;

    public SuspendBlockContinuation(Continuation completion, Continuation receiver, Function2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            CoroutineUtils.throwOnFailure(result);
            Function2 function2 = this.block;
            TypeChecks.checkArity(2, function2);
            // The block receives this continuation, so if it suspends, its eventual result resumes
            // here at label 1.
            return function2.invoke(this.receiver, this);
        }
        if (i == 1) {
            this.label = 2;
            CoroutineUtils.throwOnFailure(result);
            return result;
        }
        CoroutineErrors.error("This coroutine had already completed");
        return null;
    }
}
