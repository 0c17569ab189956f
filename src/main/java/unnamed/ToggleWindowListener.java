/*
 * Ties a ProgressAnimator to window attachment. On attach it starts the animator only if the
 * button is checked; on detach it always stops it. Both values of type take the same path in each
 * method.
 */
package unnamed;

import android.view.ViewTreeObserver;

import toolkit.ui.widget.CheckableImageButton;

public final class ToggleWindowListener implements ViewTreeObserver.OnWindowAttachListener {
   public final CheckableImageButton button;
   public final ProgressAnimator callback;
   public final int type;

   public ToggleWindowListener(CheckableImageButton checkableImageButton, ProgressAnimator toggleCallback, int i) {
      this.type = i;
      this.button = checkableImageButton;
      this.callback = toggleCallback;
   }

   @Override
   public final void onWindowAttached() {
      switch (this.type) {
         case 0:
            // A button that is unchecked at attach leaves the animator stopped, and this listener
            // does not start it when the button is checked later.
            if (this.button.checked) {
               this.callback.start();
            }
            return;
         default:
            if (this.button.checked) {
               this.callback.start();
            }
            return;
      }
   }

   @Override
   public final void onWindowDetached() {
      switch (this.type) {
         case 0:
            this.callback.stop();
            return;
         default:
            this.callback.stop();
            return;
      }
   }
}
