/*
 * Holder for twelve collaborators used in session creation. The fields are final and set once by
 * the full constructor, while the no-argument constructor leaves every one of them null.
 * createSession uses neither its arguments nor these fields.
 */
package unnamed;

public class SessionComponents implements SessionFactory {

    public final NetworkCompositionLoader scheduler;
    public final ScanResultSource store;
    public final Timer clock;
    public final Component retryPolicy;
    public final Timer backoff;
    public final Component eventStore;
    public final Component uploader;
    public final Component network;
    public final Component encoder;
    public final Component decoder;
    public final Component executor;
    public final Component logger;
    public boolean started = false;

    public SessionComponents() {
        // Passes twelve nulls, one for each parameter of the full constructor, so every final
        // field ends up null.
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Order matters here. clock and backoff share the Timer type, and eight parameters share
     * Component. Swapping two same-typed arguments still compiles but wires the wrong collaborator
     * into a field.
     */
    public SessionComponents(
            NetworkCompositionLoader scheduler,
            ScanResultSource store,
            Timer clock,
            Component retryPolicy,
            Timer backoff,
            Component eventStore,
            Component uploader,
            Component network,
            Component encoder,
            Component decoder,
            Component executor,
            Component logger) {
        this.scheduler = scheduler;
        this.store = store;
        this.clock = clock;
        this.retryPolicy = retryPolicy;
        this.backoff = backoff;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.network = network;
        this.encoder = encoder;
        this.decoder = decoder;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public final Session createSession(SessionRequest request, AnimationComposition config, SessionOptions options) {
        // Callers get null whatever request, config or options they pass.
        return null;
    }
}
