/*
 * Wraps a Drawable as a Resource. Type 0 treats the drawable as a GifDrawable, and any other type
 * treats it as a plain drawable. The type decides how the size is measured, which first frame or
 * bitmap initialize prepares, which class getResourceClass reports, and whether recycle stops and
 * recycles the animation.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableResource implements Resource, Initializable {
   public final int type;
   public final Drawable drawable;

   public DrawableResource(int type, Drawable drawable) {
      this.type = type;
      Preconditions.checkNotNull(drawable, "Argument must not be null");
      this.drawable = drawable;
   }

   private final void noOp() {}

   @Override
   public final int getSize() {
      int i = this.type;
      if (i != 0) {
         Drawable drawable = this.drawable;
         // Estimates bytes as width * height * 4, four bytes per pixel, so a 10x20 drawable gives
         // 800. A product below 1, for example from an intrinsic size of -1, gives 1.
         return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
      }
      return ((GifDrawable) this.drawable).getSize();
   }

   @Override
   public void initialize() {
      switch (this.type) {
         case 0:
            ((GifDrawable) this.drawable).getFirstFrame().prepareToDraw();
            return;
         default:
            Drawable drawable = this.drawable;
            // A drawable that is neither a BitmapDrawable nor a GifDrawable gets no preparation.
            if (drawable instanceof BitmapDrawable) {
               ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
            } else if (drawable instanceof GifDrawable) {
               ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
            }
            return;
      }
   }

   @Override
   public final Class getResourceClass() {
      switch (this.type) {
         case 0:
            return GifDrawable.class;
         default:
            return this.drawable.getClass();
      }
   }

   @Override
   public final Object get() {
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      // When the drawable has a constant state, each call returns a new Drawable built from it.
      // Otherwise every caller gets the held instance itself.
      return (constantState == null) ? this.drawable : constantState.newDrawable();
   }

   @Override
   public final void recycle() {
      // Only type 0 stops and recycles the GIF. Every other type leaves its drawable as it is.
      switch (this.type) {
         case 0:
            ((GifDrawable) this.drawable).stop();
            ((GifDrawable) this.drawable).recycle();
            return;
         default:
            return;
      }
   }
}
