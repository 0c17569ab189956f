/*
 * Callback given a view, its insets and its InitialPadding, and returning a WindowInsetsWrapper.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets, InitialPadding initialPadding);
}
