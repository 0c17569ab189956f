/*
 * Fetches a model's data from its source. startNext walks the helper's load-data list, starts the
 * first usable fetcher, and forwards results to the DataCallback. When cachedData is set, the next
 * startNext first writes it to the disk cache with cacheData. If the entry reads back, a
 * DataCacheGenerator serves it; otherwise the data goes straight to the callback. loadDataIndex
 * only advances, so each list entry is tried at most once.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements DataGenerator, DataFetcherCallback {
    public final DecodeHelper helper;
    public final DataCallback callback;
    public volatile int loadDataIndex;
    public volatile ResourceHolder loadData;
    public volatile Object cachedData;
    public volatile DataCacheGenerator currentGenerator;
    public volatile DataCacheKey currentKey;

    public SourceGenerator(DecodeHelper helper, DataCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        // Clearing the field before cacheData means the pending data is taken only once, even if
        // cacheData throws.
        if (this.cachedData != null) {
            Object data = this.cachedData;
            this.cachedData = null;

            try {
                // Not cached: the data was handed to the callback directly.
                if (!this.cacheData(data)) {
                    return true;
                }
            } catch (IOException e) {
                // An IOException is not rethrown; control continues to the generator and the list
                // search below.
                Log.isLoggable("SourceGenerator", 3);
            }
        }

        // After a cache hit, currentGenerator is the DataCacheGenerator that cacheData created, so
        // it is tried first. The source list resumes only when it has nothing to start.
        if (this.currentGenerator == null || !this.currentGenerator.startNext()) {
            this.currentGenerator = null;
            this.loadData = null;
            boolean started = false;

            while (!started && this.loadDataIndex < this.helper.getLoadData().size()) {
                this.loadData = (ResourceHolder) this.helper.getLoadData().get(this.loadDataIndex++);
                // An entry qualifies if the disk cache strategy may store its data source or its
                // data class has a load path. Null entries and all others are skipped.
                if (this.loadData != null && (this.helper.diskCacheStrategy.isDataCacheable(this.loadData.options.getDataSource()) || this.helper.getLoadPath(this.loadData.options.getDataClass()) != null)) {
                    started = true;
                    this.loadData.options.loadData(this.helper.priority, new Phase(12, this, this.loadData, false));
                }
            }

            return started;
        }

        return true;
    }

    @Override
    public final void cancel() {
        // The volatile field is read once, so the null check and cancel act on the same entry.
        ResourceHolder currentLoadData = this.loadData;
        if (currentLoadData != null) {
            currentLoadData.options.cancel();
        }
    }

    @Override
    public final void onDataFetcherReady(ImageKey sourceKey, Object data, ResourceDecoder fetcher, CacheSource dataSource, ImageKey attemptedKey) {
        // The reported data source comes from the current loadData, not from the argument, and
        // sourceKey also replaces attemptedKey.
        this.callback.onDataFetcherReady(sourceKey, data, fetcher, this.loadData.options.getDataSource(), sourceKey);
    }

    @Override
    public final void onDataFetcherFailed(ImageKey attemptedKey, Exception e, ResourceDecoder fetcher, CacheSource dataSource) {
        this.callback.onDataFetcherFailed(attemptedKey, e, fetcher, this.loadData.options.getDataSource());
    }

    public final boolean cacheData(Object dataToCache) throws IOException {
        // Reading the field makes sure TimeUtil is initialized.
        int clockMode = TimeUtil.clockMode;
        long logTime = SystemClock.elapsedRealtimeNanos();
        boolean isLoadingFromSourceData = false;

        try {
            Rewinder rewinder = this.helper.context.getRegistry().getRewinder(dataToCache);
            Object rewound = rewinder.rewind();
            ImageEncoder encoder = this.helper.getSourceEncoder(rewound);
            TaskHolder writer = new TaskHolder(encoder, rewound, this.helper.options, 6);
            DataCacheKey originalKey = new DataCacheKey(this.loadData.model, this.helper.signature);
            DiskCache diskCache = this.helper.diskCacheProvider.getDiskCache();
            diskCache.put(originalKey, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                Log.v("SourceGenerator", "Finished encoding source to cache, key: " + originalKey + ", data: " + dataToCache + ", encoder: " + encoder + ", duration: " + TimeUtil.millisSince(logTime));
            }

            // Reading the key back decides the path. A hit makes the next startNext read from the
            // cache through a DataCacheGenerator reporting to this object; a miss sends the data
            // to the callback now.
            if (diskCache.get(originalKey) != null) {
                this.currentKey = originalKey;
                this.currentGenerator = new DataCacheGenerator(Collections.singletonList(this.loadData.model), this.helper, this);
            } else {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(this.currentKey);
                    dataToCache.toString();
                }

                // On a miss the fetcher goes to the callback still open, so neither this branch
                // nor the catch cleans it up. The callback gets a fresh rewind, with the model as
                // both keys.
                isLoadingFromSourceData = true;
                this.callback.onDataFetcherReady(this.loadData.model, rewinder.rewind(), this.loadData.options, this.loadData.options.getDataSource(), this.loadData.model);
                return false;
            }
        } catch (Throwable e) {
            if (!isLoadingFromSourceData) {
                this.loadData.options.cleanup();
            }

            throw e;
        }

        // On a hit the fetcher is cleaned up here, because later reads come from the disk cache.
        this.loadData.options.cleanup();
        return true;
    }
}
