/*
 * Lets one thread wait for a single success or error. The latch starts at 1, and each callback
 * stores its value before counting down, so a thread returning from await can read result or
 * error.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingResultObserver extends CountDownLatch implements ResultObserver {

    public volatile boolean done;
    public SubscriptionHandle subscription;
    public Object result;
    public Throwable error;

    public BlockingResultObserver() {
        super(1);
    }

    @Override
    public final void onSubscribe(SubscriptionHandle subscription) {
        this.subscription = subscription;
        // A subscription that arrives after done is set is disposed at once.
        if (done) {
            subscription.dispose();
        }
    }

    @Override
    public final void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public final void onSuccess(Object value) {
        result = value;
        countDown();
    }
}
