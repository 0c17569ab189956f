package toolkit.ui.widget.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that grows to fit all its rows instead of scrolling inside itself.
 */
public class FillGridView extends GridView {

    public FillGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every row is laid out.
        int h = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        // AT_MOST limits the height to what the rows need.
        super.onMeasure(widthMeasureSpec, h);
    }
}
