package unnamed;

import app.dalsatix.passstore.work.TimingWorker;

public final class WorkerContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final TimingWorker worker;

    public WorkerContinuation(TimingWorker worker, BaseContinuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Result and flag bit are stored first, since doTimingWork receives this object and reads
        // its fields.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doTimingWork(this);
    }
}
