/*
 * When work finishes, this action receives a Throwable. If it is a StoppedException, its code is
 * stored in the shared WorkState. Then, if tracing was enabled and a name was captured, it closes
 * an Android async trace section. The cookie it passes is the WorkRunner's workSpec hash, and
 * Trace.endAsyncSection pairs it with a section begun under the same name and cookie.
 */
package unnamed;

import android.os.Trace;

public final class AsyncTraceEndAction extends LambdaBase implements UnaryFunction {
    public final WorkState $state;
    public final boolean $traceEnabled;
    public final String $traceName;
    public final WorkRunner this$0;

    public AsyncTraceEndAction(WorkState state, boolean traceEnabled, String traceName, WorkRunner runner) {
        super(1);
        this.$state = state;
        this.$traceEnabled = traceEnabled;
        this.$traceName = traceName;
        this.this$0 = runner;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th instanceof StoppedException) {
            // compareAndSet writes the code only while stopReason still holds -256, so the first
            // stop code recorded wins and later ones leave it unchanged.
            this.$state.stopReason.compareAndSet(-256, ((StoppedException) th).code);
        }
        if (this.$traceEnabled && this.$traceName != null) {
            Tracer tracer = this.this$0.configuration.tracer;
            int hashCode = this.this$0.workSpec.hashCode();
            // The label goes through TraceLabels.truncate here, so the section must have been
            // begun with the same truncated name for the end to match.
            Trace.endAsyncSection(TraceLabels.truncate(this.$traceName), hashCode);
        }
        return UnitValue.INSTANCE;
    }
}
