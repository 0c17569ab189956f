/*
 * Pooled lookup key that matches bitmaps by an int size and a Bitmap.Config. equals and hashCode
 * both use these two fields. offer hands the key back to the pool it was created with, so it can
 * be reused.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCacheKey implements Poolable {
    
    public final BitmapKeyStrategy.KeyPool pool;

    
    public int size;

    
    public Bitmap.Config config;

    public BitmapCacheKey(BitmapKeyStrategy.KeyPool pool) {
        super();
        this.pool = pool;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof BitmapCacheKey) {
            if(this.size == ((BitmapCacheKey)o).size) {
                return BitmapSizes.equal(this.config, ((BitmapCacheKey)o).config);
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Size 100 with a null config hashes to 3100. The pool takes no part in equality or
        // hashing.
        int v = this.size * 31;
        Bitmap.Config v2 = this.config;
        return v + (v2 == null ? 0 : v2.hashCode());
    }

    @Override
    public void offer() {
        this.pool.offer(this);
    }

    public String toString() {
        return BitmapKeyStrategy.describe(this.size, this.config);
    }
}
