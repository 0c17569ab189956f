/*
 * Carries a suspending call's state across resumptions. Its fields hold values between suspension
 * points; invokeSuspend stores the result, sets label's sign bit, and re-enters
 * SuspendFunctionCaller.call with only this continuation.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.List;

public final class InvokeSuspendContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public DefaultedProvider flowState;
    public Long timestamp;
    public List items;
    public List values;
    public ChannelRef channel;
    public Charset charset;
    public Emission requestScope;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return SuspendFunctionCaller.call(null, null, null, null, null, null, null, this);
    }

    public InvokeSuspendContinuation(ContinuationHandle completion) {
        super(completion);
    }
}
