/*
 * Static helper that sets whether a popup window is touch modal. The private constructor prevents
 * instances.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupWindowUtils {
   private PopupWindowUtils() {
   }

   public static void setWindowTouchModal(PopupWindow popupWindow, boolean modal) {
      popupWindow.setTouchModal(modal);
   }
}
