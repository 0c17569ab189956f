package unnamed;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one shared client built once, when the class is initialised.
 */
public class HttpClientHolder {
    public static final HttpClient client;

    static {
        HttpClient.HttpClientBuilder httpBuilder = new HttpClient.HttpClientBuilder();
        Platform.INSTANCE.getClass();
        ThreadFactory factory = new ThreadFactory() {
            public final AtomicInteger threadCount = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable r) {
                // Threads are numbered from 1.
                return new Thread(r, "OkHttpDispatcher #" + threadCount.getAndIncrement());
            }
        };
        int cpuCores = Runtime.getRuntime().availableProcessors();
        // Core threads are clamped to 2..4 from cores - 1: 8 cores gives 4, 2 cores gives 2. The
        // maximum is 2 * cores + 1, so 8 cores gives 17.
        int dispatcherMax = Math.max(2, Math.min(cpuCores - 1, 4));
        // The synchronous queue holds nothing, so each task needs a free or new thread. Idle
        // threads above the core count end after 30 s.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(dispatcherMax, cpuCores * 2 + 1, 30L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), factory, new ThreadPoolExecutor.DiscardOldestPolicy());
        DispatcherConfig dispatcherConfig = new DispatcherConfig();
        dispatcherConfig.executor = threadPool;
        dispatcherConfig.apply();
        DnsResolver dns = new DnsResolver(0);
        // Swapping in a resolver that differs from the builder's current one clears the builder's
        // cache field.
        if (!(dns.equals(httpBuilder.dns))) {
            httpBuilder.cache = null;
        }
        httpBuilder.dns = dns;
        ExceptionSafeCall exceptionSafeCall = new ExceptionSafeCall();
        httpBuilder.interceptors.add(exceptionSafeCall);
        AppContext2.INSTANCE.getClass();
        client = new HttpClient(httpBuilder);
    }

    // Looks up through the system resolver and reports any failure as UnknownHostException
    public static class DnsResolver implements Resolver {
        public DnsResolver(int ignored) {
            this();
        }

        @Override
        public final List lookup(String host) throws UnknownHostException {
            // Any failure, unchecked ones included, is rethrown as UnknownHostException carrying
            // only the message.
            try {
                return Resolver.SYSTEM.lookup(host);
            }
            catch (Exception e) {
                throw new UnknownHostException(e.getMessage());
            }
        }

        private DnsResolver() {}
    }
}
