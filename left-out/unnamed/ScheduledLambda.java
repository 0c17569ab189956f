/*
 * Captures eleven arguments so the launch can run again later with a new composer. invoke ignores
 * its second argument and forwards the stored values and the composer to AnimationSpecBase.launch.
 */
package unnamed;

public final class ScheduledLambda implements Function2 {
    public final Dao dao;
    public final Handler2 handler;
    public final Repository repo;
    public final Gateway gateway;
    public final EventBus events;
    public final LengthProvider store;
    public final Owner scope;
    public final Function0 producer;
    public final int retries;
    public final boolean flag;
    public final int limit;

    public ScheduledLambda(
            Function0 producer, Owner scope, boolean flag,
            Repository repo, Dao dao, Gateway gateway,
            EventBus events, LengthProvider store, Handler2 handler,
            int retries, int limit) {
        this.producer = producer;
        this.scope = scope;
        this.flag = flag;
        this.repo = repo;
        this.dao = dao;
        this.gateway = gateway;
        this.events = events;
        this.store = store;
        this.handler = handler;
        this.retries = retries;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AnimationSpecBase.launch(
                producer, scope, flag,
                repo, dao, gateway,
                events, store, handler,
                (Composer) composer,
                ClampKt.updateChangedFlags(retries | 1),
                limit);
        return Unit.INSTANCE;
    }
}
