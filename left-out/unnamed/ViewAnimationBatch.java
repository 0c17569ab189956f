/*
 * Groups ViewAnimator objects so they start or cancel together. A shared duration, interpolator
 * and listener adapter are applied at start time. The started flag guards both operations: start
 * does nothing while started and cancel does nothing while stopped, so the two alternate. Views
 * are reached through each animator's viewRef, and a view that is already gone is skipped.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewAnimationBatch {
   public final ArrayList animators;
   public long duration;
   public Interpolator interpolator;
   public AnimationListener listener;
   public final AnimationListenerAdapter listenerAdapter;
   public boolean started;

   public ViewAnimationBatch() {
      // -1 means no duration; start applies only values of zero or more, so 0 is still passed on.
      this.duration = -1L;
      AnimationListenerAdapter adapter = new AnimationListenerAdapter(this);
      this.listenerAdapter = adapter;
      this.animators = new ArrayList();
   }

   public final void cancel() {
      if (this.started) {
         ArrayList list = this.animators;
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            ((ViewAnimator)iterator.next()).cancel();
         }

         this.started = false;
      }
   }

   public final void start() {
      if (!this.started) {
         ArrayList list = this.animators;
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            ViewAnimator animator = (ViewAnimator)iterator.next();
            long duration = this.duration;
            if (duration >= 0L) {
               animator.setDuration(duration);
            }

            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
               // The interpolator goes straight onto the view's animate() object, not through the
               // animator.
               View view = (View)animator.viewRef.get();
               if (view != null) {
                  view.animate().setInterpolator(interpolator);
               }
            }

            // The adapter, not the listener itself, is attached, and only if a listener is set
            // when start runs.
            if (this.listener != null) {
               animator.setListener(this.listenerAdapter);
            }

            View target = (View)animator.viewRef.get();
            if (target != null) {
               target.animate().start();
            }
         }

         // Set after the loop, so a later cancel reaches every animator in the list.
         this.started = true;
      }
   }
}
