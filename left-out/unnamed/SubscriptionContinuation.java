/*
 * Holds the resume state for SubscriptionService.performRequest. invokeSuspend saves the delivered
 * result and passes itself back into that method.
 */
package unnamed;

import app.dalsatix.passstore.module.subscription.SubscriptionService;

/**
 * Continuation for a suspending {@link SubscriptionService} call.
 */
public final class SubscriptionContinuation extends ContinuationBase {

    public String savedString;
    public Object result;
    public int resumeLabel;
    public final SubscriptionService this$0;

    public SubscriptionContinuation(SubscriptionService subscriptionService,
                                    ContinuationBase completion) {
        super(completion);
        this.this$0 = subscriptionService;
    }

    @Override
    public final Object invokeSuspend(Object result) throws InterruptedException {
        this.result = result;
        // Sets the sign bit of resumeLabel and keeps its lower bits.
        this.resumeLabel |= Integer.MIN_VALUE;
        return SubscriptionService.performRequest(this$0, null, this);
    }
}
