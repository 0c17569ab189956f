/*
 * Holds a parsed animation's data: layers, markers, image and font maps, frame timing and a scale
 * factor. getDuration turns the frame range into milliseconds, and findMarker looks markers up by
 * name. scaleBitmaps rebuilds every entry of layerMap whenever the global scale from ScaleUtils
 * differs from the one recorded in scale. Warnings are both logged and kept in a set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class AnimationComposition {
   public BoundsBox bounds;
   public HashMap imageAssets;
   public ArrayList layers;
   public ArrayList markers;
   public HashMap layerMap;
   public HashMap fontMap;
   public float frameRate;
   public float startFrame;
   public float endFrame;
   public float scale;
   public UpdateContext updateContext;
   public final EventLog eventLog = new EventLog();
   public final HashSet warnings = new HashSet();
   public Rect cropRect;
   public int depth = 0;

   /**
    * Logging goes through LottieLog.warnOnce, and the set keeps each distinct warning text once.
    */
   public final void addWarning(String warning) {
      LottieLog.warnOnce(warning);
      this.warnings.add(warning);
   }

   public final float getDuration() {
      // Frames divided by frame rate gives seconds, and the long cast drops any fraction of a
      // millisecond. For example, frames 0 to 45 at 30 fps give 1500 ms, and frames 0 to 1 at 30
      // fps give 33.
      return (float)((long)((this.endFrame - this.startFrame) / this.frameRate * 1000.0F));
   }

   public final Map scaleBitmaps() {
      float currentScale = ScaleUtils.getScale();
      if (currentScale != this.scale) {
         Iterator iterator = this.layerMap.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            HashMap images = this.layerMap;
            String key = (String)entry.getKey();
            LayerImage image = (LayerImage)entry.getValue();
            // The ratio is the old scale over the new one. With scale 2 and current scale 4 the
            // ratio is 0.5, which turns a 100x80 image into 50x40; the int casts truncate.
            float ratio = this.scale / currentScale;
            int width = (int)(image.width * ratio);
            int height = (int)(image.height * ratio);
            LayerImage scaled = new LayerImage(width, height, image.id, image.fileName, image.dirName);
            Bitmap bitmap = image.bitmap;
            if (bitmap != null) {
               scaled.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }

            // Replacing the value of an existing key does not change the map's structure, so the
            // iteration can go on. An entry without a bitmap still gets a resized entry, but with
            // no bitmap.
            images.put(key, scaled);
         }
      }

      // The new scale is recorded after the loop, so a second call at the same scale skips
      // rescaling.
      this.scale = currentScale;
      return this.layerMap;
   }

   public final MarkerEntry findMarker(String markerName) {
      int count = this.markers.size();

      for(int i = 0; i < count; ++i) {
         MarkerEntry marker = (MarkerEntry)this.markers.get(i);
         String name = marker.name;
         // The match ignores case, and a name with a trailing carriage return also matches without
         // it, so "Intro\r" matches "intro". The first match wins, and no match returns null.
         if (name.equalsIgnoreCase(markerName) || name.endsWith("\r") && name.substring(0, name.length() - 1).equalsIgnoreCase(markerName)) {
            return marker;
         }
      }

      return null;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("LottieComposition:\n");
      Iterator iterator = this.layers.iterator();

      while(iterator.hasNext()) {
         LayerModel layer = (LayerModel)iterator.next();
         builder.append(layer.describe("\t"));
      }

      return builder.toString();
   }
}
