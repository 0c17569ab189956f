/*
 * Applies a wrapped Transformation2 to the first frame of a GifDrawable and stores that
 * transformation and the resulting bitmap on the drawable, then returns the original GIF resource.
 * Equality, hashing and the disk cache key all come from the wrapped transformation, so instances
 * wrapping equal transformations compare equal and write the same key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public final class GifFrameTransformation implements Transformation2 {
    public final Transformation2 wrapped;

    public GifFrameTransformation(Transformation2 transformation2) {
        Preconditions.checkNotNull(transformation2, "Argument must not be null");
        this.wrapped = transformation2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GifFrameTransformation) {
            return this.wrapped.equals(((GifFrameTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        // The first frame is wrapped in a temporary BitmapResource built with Glide's oO0Ooo, so
        // the wrapped transformation can treat it as a bitmap resource.
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        BitmapResource bitmapResource = new BitmapResource(com.bumptech.glide.Glide.get(context).oO0Ooo, gifDrawable.getFirstFrame());
        Transformation2 transformation2 = this.wrapped;
        Resource transform = transformation2.transform(context, bitmapResource, i, i2);
        // The temporary resource is recycled only when the transformation returned a different
        // resource; if it returned its input, that bitmap is still used below.
        if (!bitmapResource.equals(transform)) {
            bitmapResource.recycle();
        }
        gifDrawable.setFrameTransformation(transformation2, (Bitmap) transform.get());
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }
}
