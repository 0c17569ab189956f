/*
 * Provides static helpers for converting dp and sp to pixels with the application's display
 * density, and for reading screen dimensions. It also unwraps contexts, sets the display cutout
 * mode and shows or hides the soft keyboard. The density, screen-size and keyboard helpers reach
 * system resources and services through BaseApplication.instance, so it must be set before they
 * are called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public class KeyboardUtils extends ResourceHelper {

    public static final int ZERO;

    static {
        ZERO = 0;
        new Rect();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpToPixels(dp) + 0.5f);
    }

    public static int spToPx(int sp) {
        // Converts with the inherited spToDp, then rounds the result the same way dpToPx does.
        return dpToPx(spToDp(sp));
    }

    public static void enableCutoutMode(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The cutout mode is only set on API level R and above; older versions leave the params
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        }
    }

    public static float dpToPixels(float dps) {
        return dps * BaseApplication.instance.getResources().getDisplayMetrics().density;
    }

    /**
     * Peels ContextWrapper layers recursively until it reaches an Activity or a context that is
     * not a wrapper, then returns that context.
     */
    public static Context unwrapContext(Context context) {
        if (context instanceof Activity) {
            return context;
        } else if (context instanceof ContextWrapper) {
            return unwrapContext(((ContextWrapper) context).getBaseContext());
        } else {
            return context;
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Point getScreenSize() {
        // 获取WindowManager实例
        WindowManager wm = (WindowManager) BaseApplication.instance.getSystemService(Context.WINDOW_SERVICE);

// 检查WindowManager是否为null
        if (wm == null) {
            // Without a WindowManager, the display metrics give the size instead.
            return new Point(
                    BaseApplication.instance.getResources().getDisplayMetrics().widthPixels,
                    BaseApplication.instance.getResources().getDisplayMetrics().heightPixels
            );
        }

// 获取默认显示设备
        Display display = wm.getDefaultDisplay();
        Point size = new Point();

// 获取屏幕尺寸
        display.getSize(size);
        return size;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(FragmentActivity activity) {
        // Hiding needs a focused view with a window token; when any of these is missing, nothing
        // happens. Focus is cleared only after the hide request.
        if (activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) BaseApplication.instance.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                activity.getCurrentFocus().clearFocus();
            }
        }
    }

    /**
     * A null view or a missing InputMethodManager makes this do nothing.
     */
    public static void hideKeyboardFromView(final View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) BaseApplication.instance.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        }
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            // The view is made focusable and given focus before showSoftInput, because that call
            // targets the given view.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            InputMethodManager imm = (InputMethodManager) BaseApplication.instance.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }
}
