package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

/**
 * The badge of a guide row: a dot in the accent colour while the step is open, a check once it is
 * done.
 */
public final class IndicatorView extends AppCompatImageView {
    public boolean checked;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? R.drawable.twotone_check_circle_24 : R.drawable.ic_guide_badge);
    }
}
