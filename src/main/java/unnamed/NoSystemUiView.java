/*
 * View that reports system UI visibility as 0 from getWindowSystemUiVisibility, whatever flags its
 * window holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class NoSystemUiView extends View {
    @Override // android.view.View
    public final int getWindowSystemUiVisibility() {
        return 0;
    }

    public NoSystemUiView(Context context) {
        super(context);
    }
}
