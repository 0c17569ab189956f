/*
 * Keeps one process-wide Provider in a static volatile field: initialize creates it once from an
 * application Context, and getInstance returns the TransportRuntime that provider yields, so
 * initialize must run first. buildTransportFactory turns a TransportContext into a DrawContext
 * holding encodings, a "cct" event and this runtime.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public final Configuration configuration;
    public final Uploader uploader;
    public final TimeSource uptimeClock;
    public final TimeSource wallClock;

    public static volatile Provider instance = null;

    public TransportRuntime(
            TimeSource uptimeClock,
            TimeSource wallClock,
            Configuration configuration,
            Uploader uploader,
            SystemIdInfoDao dao) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.configuration = configuration;
        this.uploader = uploader;
        // The ShowIconRunnable is handed to the dao's executor rather than run inline here.
        Executor executor = (Executor) dao.executor;
        ShowIconRunnable shodIconRunnable = new ShowIconRunnable(27, dao);
        executor.execute(shodIconRunnable);
    }

    public static TransportRuntime getInstance() {
        Provider provider = instance;
        if (provider != null) {
            return (TransportRuntime) provider.provider.get();
        }
        // Reached when initialize has not yet stored a provider.
        CoroutineErrors.error("Not initialized!");
        return null;
    }

    public static void initialize(Context applicationContext) {
        // Double-checked locking: the outer check skips the lock once a provider exists, and the
        // inner one stops two racing threads from both building. Volatile makes the new provider
        // visible to other threads. Later calls keep the first provider, whatever context they
        // pass.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    ComponentBuilder builder = new ComponentBuilder(0);
                    // A null context fails here with NullPointerException before anything is
                    // stored.
                    applicationContext.getClass();
                    builder.context = applicationContext;
                    instance = builder.build();
                }
            }
        }
    }

    public final DrawContext buildTransportFactory(TransportContext transportContext) {
        Set emptySet;
        if (transportContext instanceof TransportContext) {
            emptySet = Collections.unmodifiableSet(TransportContext.SUPPORTED_ENCODINGS);
        } else {
            emptySet = Collections.singleton(new Flags("proto"));
        }
        EventBuilder eventInternalBuilder = new EventBuilder();
        eventInternalBuilder.priority = Priority.DEFAULT;
        transportContext.getClass();
        eventInternalBuilder.backendName = "cct";
        String backend = transportContext.backend;
        String extra = transportContext.extra;
        // A null extra becomes an empty string before formatting; the formatted text is stored as
        // UTF-8 bytes.
        if (extra == null) {
            extra = "";
        }
        eventInternalBuilder.payload = Formatter.format("1$", backend, "\\", extra).getBytes(Charset.forName("UTF-8"));
        return new DrawContext(emptySet, eventInternalBuilder.build(), this, 15);
    }
}
