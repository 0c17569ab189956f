/*
 * Runs actions on the thread of an Android Handler. Each delayed action is wrapped in a
 * RunnableScheduledAction, posted as an asynchronous Message after the delay, and the wrapper is
 * returned as its Cancelable. Workers from createWorker share this handler and async setting.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Dispatcher {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = true;
    }

    @Override
    public final Dispatcher.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    public final Cancelable scheduleDelayed(Runnable action, long period, TimeUnit timeUnit) {
        if (timeUnit != null) {
            RunnableScheduledAction scheduledAction = new RunnableScheduledAction(this.handler, action);
            Message message = Message.obtain(this.handler, scheduledAction);
            if (this.async) {
                message.setAsynchronous(true);
            }

            // The delay is sent in milliseconds: period 2 with SECONDS posts the message 2000 ms
            // later.
            this.handler.sendMessageDelayed(message, timeUnit.toMillis(period));
            return scheduledAction;
        }
        NullChecks.throwNullPointer("unit == null");
        return null;
    }
}
