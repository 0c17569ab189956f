/*
 * Resolves font requests into typefaces. The weight is adjusted first, a shared lock-guarded cache
 * is checked, and then a typeface is created from the request's family, weight and style. The
 * cache lock is released while the typeface is created, so two threads can build the same request
 * at once; the second store step keeps the first stored result.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontResolver
implements FontResolverApi {
    public final LoadListener platformResolver;
    public final FontWeightAdjustment fontSettings;
    public final TypefaceCache memoryCache;
    public final TypefaceLoader fontLoader;
    public final TypefaceProvider tracker;

    public FontResolver(LoadListener loadListener, FontWeightAdjustment adjustment) {
        TypefaceCache cache = FontDefaults.cache;
        TypefaceLoader loader = new TypefaceLoader(FontDefaults.loaderSource, 2);
        TypefaceProvider provider = new TypefaceProvider();
        this.platformResolver = loadListener;
        this.fontSettings = adjustment;
        this.memoryCache = cache;
        this.fontLoader = loader;
        this.tracker = provider;
        new SwitchLambda(23, this);
    }

    public final TypefaceResult loadTypeface(TypefaceRequest request) {
        TypefaceCache cache = this.memoryCache;
        synchronized (cache.lock) {
            // A cacheable hit is returned at once. A non-cacheable hit is removed so that it is
            // rebuilt.
            TypefaceResult cached = (TypefaceResult)cache.store.get(request);
            if (cached != null) {
                if (cached.cacheable) {
                    return cached;
                }
                // drop a stale entry that must not be reused
                LruStore store = cache.store;
                Object removed;
                // The size drops only when an entry was really removed. The removal callback runs
                // after the store lock is released, with the removed value and no replacement.
                synchronized (store.lock) {
                    removed = store.map.entries.remove(request);
                    if (removed != null) {
                        --store.size;
                    }
                }
                if (removed != null) {
                    store.entryRemoved(request, removed, null);
                }
            }
        }
        TypefaceResult result;
        try {
            this.fontLoader.getClass();
            FontFamilyBase family = request.fontFamily;
            PlatformTypefaces platformTypefaces = this.tracker.platformTypefaces;
            int style = request.fontStyle;
            Layout weight = request.fontWeight;
            load: {
                Typeface typeface;
                // A null or default family creates a typeface with no family name, and a generic
                // family uses its name. Any other family type yields null, which throws below;
                // that throw is caught, so the caller gets null.
                if (family != null && !(family instanceof DefaultFontFamily)) {
                    if (!(family instanceof GenericFontFamily)) {
                        result = null;
                        break load;
                    }
                    GenericFontFamily genericFamily = (GenericFontFamily)family;
                    platformTypefaces.getClass();
                    typeface = PlatformTypefaces.createTypeface(genericFamily.name, weight, style);
                } else {
                    platformTypefaces.getClass();
                    typeface = PlatformTypefaces.createTypeface(null, weight, style);
                }
                result = new TypefaceResult(typeface);
            }
            if (result == null) throw new IllegalStateException("Could not load font");
        }
        catch (Exception exception) {
            Logger4.error("Could not load font", exception);
            return null;
        }
        synchronized (cache.lock) {
            // The result is stored only if no entry appeared while the lock was released and the
            // result is cacheable, so an entry another thread stored is not replaced.
            if (cache.store.get(request) == null && result.cacheable) {
                cache.store.put(request, result);
            }
        }
        return result;
    }

    public final TypefaceResult resolve(FontFamilyBase family, Layout layout, int style, int synthesis) {
        FontWeightAdjustment adjustment = this.fontSettings;
        adjustment.getClass();
        int n3 = adjustment.weightAdjustment;
        Layout layout2 = layout;
        // An adjustment of 0 or Integer.MAX_VALUE leaves the weight as it is. Any other value is
        // added and the sum is clamped to 1..1000, so 700 plus 400 gives 1000 and 300 minus 500
        // gives 1.
        if (!(n3 == 0 || n3 == Integer.MAX_VALUE)) {
            layout2 = new Layout(Ranges.coerceIn(layout.weight + n3, 1, 1000));
        }
        this.platformResolver.getClass();
        return this.loadTypeface(new TypefaceRequest(family, layout2, style, synthesis, null));
    }
}
