/*
 * Puts one of four payloads behind the Resource interface, and the int type code decides how each
 * method treats data. Code 0 is an AnimatedImageDrawable, 1 a byte array, 2 a File, and 3 or any
 * other code a Bitmap. The byte-array and File constructors fix their own code and pass the
 * argument through Checks.checkNotNull. The two-argument constructor stores both values as given,
 * so a code that does not match the object makes get() throw ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceWrapper implements Resource {
   public final int type;
   
   public final Object data;
   
   public ResourceWrapper(byte[] bytes) {
      type = 1;
      Checks.checkNotNull(bytes, "Argument must not be null");
      data = bytes;
   }
   
   public ResourceWrapper(File file) {
      type = 2;
      Checks.checkNotNull(file, "Argument must not be null");
      data = file;
   }
   
   public ResourceWrapper(int type, Object data) {
      this.type = type;
      this.data = data;
   }
   
   @Override
   public final Object get() {
      switch (type) {
         case 0:
            return (AnimatedImageDrawable) data;
         case 1:
            return (byte[]) data;
         case 2:
            return (File) data;
         case 3:
         default:
            return (Bitmap) data;
      }
   }
   
   @Override
   public final int getSize() {
      switch (type) {
         case 0:
            AnimatedImageDrawable drawable = (AnimatedImageDrawable) data;
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int size = drawable.getIntrinsicHeight() * intrinsicWidth;
            int bytesPerPixel = SizeUtils.getBytesPerPixel(
                  Bitmap.Config.ARGB_8888);
            // Width times height times the ARGB_8888 bytes per pixel, doubled; a 100 by 50
            // drawable gives 5,000 pixels times that byte count times 2.
            return bytesPerPixel * size * 2;
         case 1:
            return ((byte[]) data).length;
         case 2:
            // A File always counts as size 1, whatever its length on disk.
            return 1;
         case 3:
         default:
            return SizeUtils.getBitmapSize((Bitmap) data);
      }
   }
   
   @Override
   public final Class getResourceClass() {
      switch (type) {
         case 0:
            return Drawable.class;
         case 1:
            return byte[].class;
         case 2:
            // Unlike the other cases, this returns the runtime class of the stored File object.
            return ((File) data).getClass();
         case 3:
         default:
            return Bitmap.class;
      }
   }
   
   @Override
   public final void recycle() {
      // Only code 0 does work here, stopping the animation and clearing its callbacks; codes 1 and
      // 2 fall to default and return.
      switch (type) {
         case 0:
            AnimatedImageDrawable drawable = (AnimatedImageDrawable) data;
            drawable.stop();
            drawable.clearAnimationCallbacks();
            return;
         case 3:
         default:
            return;
      }
   }
   
   private final void resetFirst() {
   }
   
   private final void resetSecond() {
   }
   
   private final void resetThird() {
   }
}
