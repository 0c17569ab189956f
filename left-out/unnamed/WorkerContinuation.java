/*
 * Continuation for resuming a suspending timing call: invokeSuspend stores the result, sets the
 * top bit of label and calls the worker's doTimingWork, or ConstraintRow.worker when built without
 * a worker.
 */
package unnamed;

import app.dalsatix.passstore.work.TimingWorker;

public final class WorkerContinuation extends BaseContinuation
{
    public CoroutineOwner owner;
    public Object result;
    public int label;
    public final TimingWorker worker;

    public WorkerContinuation(Continuation completion) {
        super(completion);
        this.worker = null;
    }

    public WorkerContinuation(TimingWorker worker, BaseContinuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return worker != null ? worker.doTimingWork(this) : ConstraintRow.worker(null, this);
    }
}
