/*
 * Produces a CompositionResult when called. In mode 0 it first builds the process-wide network
 * cache and fetcher held in NetworkDefaults if they are absent. With a cache key it then tries a
 * previously downloaded file, decoding it by its extension. When that yields no composition it
 * downloads the url and parses the response through the fetcher, and errors on that path come back
 * as a result wrapping the exception. A composition obtained either way is stored in
 * CompositionCache when a key was given.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * Loads a composition. Mode 0 downloads it from the url (reading the file cache first when a cache key is
 * given); any other mode delegates to {@link CompositionFetcher#fetch}.
 */
public final class CompositionLoadTask implements Callable {

    public final Context context;
    public final String url;
    public final String cacheKey;
    public final int mode;

    public CompositionLoadTask(
            Context context,
            String url,
            String cacheKey,
            int mode
    ) {
        this.mode = mode;
        this.context = context;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                Context context = this.context;
                // Every mode other than 0 passes the same context, url and key to
                // CompositionFetcher.fetch and returns whatever it returns.
                return CompositionFetcher.fetch(context, this.url, this.cacheKey);
            }

            case 0: {
                Context context = this.context;
                String url = this.url;
                String cacheKey = this.cacheKey;
                HashMap taskCache = CompositionFetcher.taskCache;
                // Lazily create the shared network fetcher and its cache
                CompositionNetworkFetcher fetcher = NetworkDefaults.networkFetcher;
                // Double-checked creation: the unlocked check skips the lock once the fetcher
                // exists, and the re-check under the lock keeps two racing threads from each
                // building a fetcher.
                if (fetcher == null) {
                    synchronized (CompositionNetworkFetcher.class) {
                        fetcher = NetworkDefaults.networkFetcher;
                        if (fetcher == null) {
                            Context applicationContext = context.getApplicationContext();
                            CompositionNetworkCache networkCache = NetworkDefaults.networkCache;
                            // The cache follows the same pattern under its own lock. It is built
                            // from the application context rather than the caller's context,
                            // because it is kept in a static field beyond this task.
                            if (networkCache == null) {
                                synchronized (CompositionNetworkCache.class) {
                                    networkCache = NetworkDefaults.networkCache;
                                    if (networkCache == null) {
                                        networkCache = new CompositionNetworkCache(0,
                                                new CacheDirProvider(applicationContext));
                                        NetworkDefaults.networkCache = networkCache;
                                    }
                                }
                            }
                            fetcher = new CompositionNetworkFetcher(0, networkCache, new UrlConnectionFetcher());
                            NetworkDefaults.networkFetcher = fetcher;
                        }
                    }
                }

                AnimationComposition cached = null;
                // With a null cache key the file cache is not read and the result is not stored in
                // memory, so the task goes straight to the network.
                if (cacheKey != null) {
                    CompositionNetworkCache networkCache = (CompositionNetworkCache) fetcher.networkCache;
                    // Look for a previously downloaded file for this url
                    File file = null;
                    FileInputStream stream = null;
                    try {
                        file = networkCache.getCachedFile(url);
                        if (file != null) {
                            stream = new FileInputStream(file);
                        }
                    } catch (FileNotFoundException e) {
                        // A file that disappears between lookup and opening is treated as a cache
                        // miss, not as an error.
                        stream = null;
                    }
                    Pair pair = null;
                    if (stream != null) {
                        // The type comes from the file name's ending: "a.zip" gives ZIP,
                        // "a.json.gz" gives GZIP, and any other name is read as plain JSON.
                        CacheFileType type = file.getAbsolutePath().endsWith(".zip") ? CacheFileType.ZIP
                                : file.getAbsolutePath().endsWith(".gz") ? CacheFileType.GZIP : CacheFileType.JSON;
                        file.getAbsolutePath();
                        DebugLog.debug();
                        pair = new Pair<>(type, stream);
                    }
                    if (pair != null) {
                        CacheFileType type = (CacheFileType) pair.first;
                        InputStream input = (InputStream) pair.second;
                        // ordinal 1 is zip, 2 is gzip, anything else plain json
                        int ordinal = type.ordinal();
                        CompositionResult cachedResult;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                cachedResult = CompositionFetcher.fromJsonInputStreamSync(input, cacheKey);
                            } else {
                                // Building the GZIPInputStream reads the gzip header, so a corrupt
                                // cached file surfaces here as an IOException and becomes a
                                // failure result.
                                try {
                                    cachedResult = CompositionFetcher.fromJsonInputStreamSync(
                                            new GZIPInputStream(input), cacheKey);
                                } catch (IOException e) {
                                    cachedResult = new CompositionResult(e);
                                }
                            }
                        } else {
                            cachedResult = CompositionFetcher.fromZipStreamSync(context,
                                    new ZipInputStream(input), cacheKey);
                        }
                        // Only the composition is kept from the cached read and any error it
                        // carried is dropped. A read that yields no composition falls through to
                        // the network download below.
                        cached = cachedResult.value;
                    }
                }

                CompositionResult result;
                if (cached != null) {
                    result = new CompositionResult(cached);
                } else {
                    DebugLog.debug();
                    DebugLog.debug();
                    UrlFetchResult fetchResult = null;
                    try {
                        fetchResult = UrlConnectionFetcher.fetchSync(url);
                        HttpURLConnection connection = fetchResult.connection;
                        boolean successful = false;
                        try {
                            // Integer division keeps only the hundreds digit, so any status from
                            // 200 to 299 counts as success: 204 / 100 is 2, while 304 / 100 is 3.
                            if (connection.getResponseCode() / 100 == 2) {
                                successful = true;
                            }
                        } catch (IOException e) {
                            // treated as an unsuccessful response
                        }
                        if (successful) {
                            // The response body, its content type and the cache key go to the
                            // fetcher for parsing; an exception while opening the body is caught
                            // below and returned as a failure result.
                            result = fetcher.fromInputStream(context, url, connection.getInputStream(),
                                    connection.getContentType(), cacheKey);
                            AnimationComposition fetched = result.value;
                            DebugLog.debug();
                        } else {
                            // A non-2xx reply becomes a failure result whose
                            // IllegalArgumentException carries the message from
                            // fetchResult.error().
                            result = new CompositionResult(new IllegalArgumentException(fetchResult.error()));
                        }
                    } catch (Exception e) {
                        // Any exception from connecting, reading or parsing is returned inside the
                        // result rather than thrown to the caller of call().
                        result = new CompositionResult(e);
                    } finally {
                        // When fetchSync succeeded, the connection wrapper is closed whether the
                        // download worked or not. A failure to close is only logged and leaves the
                        // result unchanged.
                        if (fetchResult != null) {
                            try {
                                fetchResult.close();
                            } catch (IOException e) {
                                DebugLog.error("LottieFetchResult close failed ", e);
                            }
                        }
                    }
                }
                // Compositions from the file cache and from the network are both stored here,
                // while failure results are not.
                if (cacheKey != null) {
                    AnimationComposition composition = result.value;
                    if (composition != null) {
                        CompositionCache.INSTANCE.cache.put(cacheKey, composition);
                    }
                }
                return result;
            }
        }
    }
}
