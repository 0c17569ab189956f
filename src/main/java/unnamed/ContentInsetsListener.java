package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Edge-to-edge insets. Kind 0 pads the content below the app bar by the system bars at its sides
 * and bottom, and kind 2 a bar at the bottom of a screen the same way; kind 1 (the window's decor view) hands the insets on to the views inside unchanged.
 */
public final class ContentInsetsListener implements OnApplyWindowInsetsListener {
    public final View content;
    public final int kind;

    public ContentInsetsListener(View content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (kind == 0 || kind == 2) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            content.setPadding(bars.left, content.getPaddingTop(), bars.right, bars.bottom);
        }
        return insets;
    }
}
