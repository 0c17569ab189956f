/*
 * Assembles a ComponentGraph from a Context by building provider objects step by step, each taking
 * earlier ones as constructor arguments, and stores the clock, context module, executor, schema
 * provider factory, event store and router on the graph. The context field must be assigned before
 * build(), which otherwise throws IllegalStateException naming the Context class.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ComponentBuilder {

    public Context context;

    private ComponentBuilder() {}

    public ComponentBuilder(int i) {
        this();
    }

    @NonNull
    public final ComponentGraph build() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }

        ComponentGraph result = new ComponentGraph();

        // Providers are wired in dependency order; shared ones are memoized.
        result.clock = Memoizer.memoize(ClockModule.InstanceHolder.INSTANCE);

        ContextModule contextModule = new ContextModule(context);
        result.contextModule = contextModule;

        EventClockFactory eventClock = EventClockFactory.InstanceHolder.INSTANCE;
        UptimeClockFactory uptimeClock = UptimeClockFactory.InstanceHolder.INSTANCE;
        CreationContextFactory creationContext =
                new CreationContextFactory(contextModule, eventClock, uptimeClock, 6);
        // The executor provider depends on the creation context built just above from the context
        // module and both clock factories.
        result.executor = Memoizer.memoize(new BackendRegistryFactory(9, contextModule, creationContext));

        DbNameFactory dbName = DbNameFactory.InstanceHolder.INSTANCE;
        SchemaVersionFactory schemaVersion = SchemaVersionFactory.InstanceHolder.INSTANCE;
        result.providerFactory = new SchemaManagerFactory(result.contextModule, dbName, schemaVersion, 14);

        Provider packageName = Memoizer.memoize(new PackageNameFactory(13, result.contextModule));
        StoreConfigFactory storeConfig = StoreConfigFactory.InstanceHolder.INSTANCE;
        // One memoized event store is shared: it is stored as the graph's service and passed
        // several times each to the work scheduler, scheduler, uploader and work initializer
        // below.
        Provider eventStore = Memoizer.memoize(
                new CompositeFactory(eventClock, uptimeClock, storeConfig, result.providerFactory, packageName, 8));
        result.service = eventStore;

        SchedulerConfigFactory schedulerConfig = new SchedulerConfigFactory(eventClock);
        CompositeProvider workScheduler =
                new CompositeProvider(result.contextModule, eventStore, schedulerConfig, uptimeClock, 6);

        CompositeFactory scheduler =
                new CompositeFactory(result.clock, result.executor, workScheduler, eventStore, eventStore, 3);

        UploaderFactory uploader = new UploaderFactory(
                result.contextModule,
                result.executor,
                eventStore,
                workScheduler,
                result.clock,
                eventStore,
                eventClock,
                uptimeClock,
                eventStore);

        CompositeProvider workInitializer =
                new CompositeProvider(result.clock, eventStore, workScheduler, eventStore, 13);

        // The router combines both clocks with the scheduler, uploader and work initializer, so
        // every provider built above feeds into it.
        result.router = Memoizer.memoize(
                new CompositeFactory(eventClock, uptimeClock, scheduler, uploader, workInitializer, 10));
        return result;
    }

}
