package toolkit.ui.widget.viewgroup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import unnamed.BaseCollapsingToolbarLayout;
import unnamed.ThemeHolder;

public class CommonCollapsingToolbarLayout extends BaseCollapsingToolbarLayout  {

    public CommonCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        customized = true;
        isInEditMode();
        // Previews keep the default scrim.
        if (!isInEditMode()) {
            // A transparent-toolbar theme gets a clear scrim when collapsed. Otherwise the scrim
            // matches the toolbar color.
            if (ThemeHolder.colors.transparentToolbar) {
                setContentScrimColor(Color.TRANSPARENT);
            } else {
                setContentScrimColor(ThemeHolder.colors.toolbarColor);
            }
        }
    }
}
