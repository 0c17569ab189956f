/*
 * Searches the disk cache for already transformed resources and, on a hit, starts fetching the
 * cached file. startNext pairs each cache key from the helper with each resource class that
 * decoders and transcoders can carry to the requested transcode class. It builds a CacheKey from
 * that pair plus the helper's size, signature, transformation and options, then looks it up. On a
 * hit it walks the model loaders for the file and starts the first load that has a load path, with
 * this object as the fetch callback. Indexes and the loader list are fields, so a later startNext
 * resumes after the last pair tried.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourceCacheGenerator implements CacheGenerator, FetchCallback {
    public final GeneratorCallback callback;
    public final LoadHelper helper;
    /**
     * Starts at -1 so the first increment in startNext selects class 0.
     */
    public int resourceClassIndex = -1;
    public int sourceIdIndex;
    public CacheKey currentKey;
    public List<DataLoader> modelLoaders;
    public int modelLoaderIndex;
    public volatile ResourceHolder currentLoadData;
    public File cacheFile;
    public ImageKey sourceKey;

    public ResourceCacheGenerator(LoadHelper helper, GeneratorCallback cb) {
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public final boolean startNext() {
        ArrayList sourceIds = this.helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }
        LoadHelper helper = this.helper;
        ComponentRegistry registry = helper.loaderContext.getRegistry();
        Class<?> clazz = helper.model.getClass();
        Class clazz2 = helper.dataClass;
        Class clazz3 = helper.transcodeClass;
        ResourceClassCache registeredResourceClassCache = registry.resourceClassCache;
        // The lookup key object is borrowed from keyRef and put back after the lookup, so repeated
        // calls reuse one instance instead of allocating.
        ClassTripleKey key = (ClassTripleKey) registeredResourceClassCache.keyRef.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey(clazz, clazz2, clazz3);
        } else {
            key.first = clazz;
            key.second = clazz2;
            key.third = clazz3;
        }
        List cachedClasses;
        synchronized (registeredResourceClassCache.cache) {
            cachedClasses = (List) registeredResourceClassCache.cache.get(key);
        }
        registeredResourceClassCache.keyRef.set(key);
        List registeredResourceClasses;
        if (cachedClasses == null) {
            registeredResourceClasses = new ArrayList<>();
            LoaderRegistry modelLoaderRef = registry.loaderRegistry;
            ArrayList classes;
            synchronized (modelLoaderRef) {
                classes = ((LoaderFactory) modelLoaderRef.factory).getDataClasses(clazz);
            }
            for (Class cls2 : (ArrayList<Class>) classes) {
                for (Class result : (ArrayList<Class>) registry.decoderRegistry.getResourceClasses(cls2, clazz2)) {
                    // Keeps only classes that can be transcoded to the target. Duplicates are
                    // skipped, so the list holds each class once in first-seen order.
                    if (!registry.transcoderRegistry.getTranscodeClasses(result, clazz3).isEmpty() && !registeredResourceClasses.contains(result)) {
                        registeredResourceClasses.add(result);
                    }
                }
            }
            ResourceClassCache registeredResourceClassCache2 = registry.resourceClassCache;
            List listViewToStore = Collections.unmodifiableList(registeredResourceClasses);
            KeyedMap cacheMap = registeredResourceClassCache2.cache;
            synchronized (cacheMap) {
                // A fresh key is stored because the borrowed one goes back to keyRef and is
                // overwritten on the next call.
                registeredResourceClassCache2.cache.put(new ClassTripleKey(clazz, clazz2, clazz3), listViewToStore);
            }
        } else {
            registeredResourceClasses = cachedClasses;
        }
        if (registeredResourceClasses.isEmpty()) {
            // A missing load path is reported unless the target is File. Either way there is
            // nothing to look up.
            if (!File.class.equals(this.helper.transcodeClass)) {
                Preconditions2.report(new StringBuilder("Failed to find any load path from ").append(this.helper.model.getClass()), " to ", this.helper.transcodeClass);
            }
            return false;
        }
        while (true) {
            boolean hasNextModelLoader = false;
            // Advances through the pairs row by row. With 2 keys and 3 classes the pairs go (0,0),
            // (0,1), (0,2), (1,0) up to (1,2); the next step makes sourceIdIndex 2 and returns
            // false. A cache miss leaves the loader list unchanged, so the loop moves on to the
            // next pair.
            if (this.modelLoaders == null || modelLoaderIndex >= this.modelLoaders.size()) {
                this.resourceClassIndex++;
                if (this.resourceClassIndex >= registeredResourceClasses.size()) {
                    this.sourceIdIndex++;
                    if (this.sourceIdIndex >= sourceIds.size()) {
                        return false;
                    }
                    this.resourceClassIndex = 0;
                }
                ImageKey sourceId = (ImageKey) sourceIds.get(this.sourceIdIndex);
                Class resourceClass = (Class) registeredResourceClasses.get(this.resourceClassIndex);
                ResourceTransform transformation = this.helper.getTransformation(resourceClass);
                LoadHelper helper2 = this.helper;
                this.currentKey = new CacheKey(helper2.loaderContext.arrayPool, sourceId, helper2.signature, helper2.width, helper2.height, transformation, resourceClass, helper2.options);
                File file = helper2.diskCacheProvider.getDiskCache().get(this.currentKey);
                this.cacheFile = file;
                if (file != null) {
                    this.sourceKey = sourceId;
                    List<DataLoader> modelLoaders = this.helper.loaderContext.getRegistry().getModelLoaders(file);
                    this.modelLoaders = modelLoaders;
                    this.modelLoaderIndex = 0;
                }
            } else {
                // Cleared first so cancel never reaches a fetch from an earlier loader.
                this.currentLoadData = null;
                while (!hasNextModelLoader && modelLoaderIndex < this.modelLoaders.size()) {
                    List loadDataList = this.modelLoaders;
                    int index = modelLoaderIndex++;
                    DataLoader modelLoader = (DataLoader) loadDataList.get(index);
                    File cacheFile = this.cacheFile;
                    LoadHelper helper3 = this.helper;
                    this.currentLoadData = modelLoader.buildLoadData(cacheFile, helper3.width, helper3.height, helper3.options);
                    // A loader is used only if it builds load data and the helper has a load path
                    // for its data class. The first match starts loading and ends the call with
                    // true.
                    if (this.currentLoadData != null && helper.getLoadPath(currentLoadData.model.getDataClass()) != null) {
                        this.currentLoadData.model.loadData(this.helper.priority, this);
                        hasNextModelLoader = true;
                    }
                }
                return hasNextModelLoader;
            }
        }
    }

    @Override
    public final void cancel() {
        // Read once into a local because the volatile field may be replaced on another thread
        // between the check and the use.
        ResourceHolder loadData = this.currentLoadData;
        if (loadData != null) {
            loadData.model.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        // Both callbacks rely on currentLoadData having been set before loadData started. Failures
        // report the disk cache key, while successes pass sourceKey together with it.
        callback.onFetchFailed(currentKey, e, currentLoadData.model, DataSourceType.RESOURCE_DISK_CACHE);
    }

    @Override
    public final void onDataReady(Object data) {
        callback.onFetchReady(sourceKey, data, currentLoadData.model, DataSourceType.RESOURCE_DISK_CACHE, currentKey);
    }
}
