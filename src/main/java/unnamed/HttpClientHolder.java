/*
 * Builds one OkHttpClient when the class loads, with its own dispatcher thread pool, a DNS wrapper
 * and an ExceptionSafeCall interceptor. Every user of client shares that pool.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        ThreadFactory factory = new ThreadFactory() {
            public final AtomicInteger threadCount = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable r) {
                // Threads are named in creation order, starting at #1.
                return new Thread(r, "OkHttpDispatcher #" + threadCount.getAndIncrement());
            }
        };
        int cpuCores = Runtime.getRuntime().availableProcessors();
        // Core size is cores minus one, held within 2 to 4: 8 cores give 4 and 2 cores give 2. The
        // maximum is 2 * cores + 1, e.g. 17 on 8 cores.
        int dispatcherMax = Math.max(2, Math.min(cpuCores - 1, 4));
        // A SynchronousQueue holds no tasks, so a call that arrives while the maximum number of
        // threads is busy is rejected by AbortPolicy with RejectedExecutionException. Threads
        // above the core size end after 30 idle seconds.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(dispatcherMax, cpuCores * 2 + 1, 30L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), factory, new ThreadPoolExecutor.AbortPolicy());
        Dispatcher dispatcherConfig = new Dispatcher(threadPool);
        httpBuilder.dispatcher(dispatcherConfig);
        DnsResolver dns = new DnsResolver(0);
        httpBuilder.dns(dns);
        ExceptionSafeCall exceptionSafeCall = new ExceptionSafeCall();
        httpBuilder.addInterceptor(exceptionSafeCall);
        client = httpBuilder.build();
    }

    // Looks up through the system resolver and reports any failure as UnknownHostException
    public static class DnsResolver implements Dns {
        public DnsResolver(int ignored) {
            this();
        }

        @Override
        public final List<InetAddress> lookup(String host) throws UnknownHostException {
            try {
                return Dns.SYSTEM.lookup(host);
            }
            catch (Exception e) {
                // Only the message is kept; the caught exception is not attached as the cause.
                throw new UnknownHostException(e.getMessage());
            }
        }

        private DnsResolver() {}
    }
}
