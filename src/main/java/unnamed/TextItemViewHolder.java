/*
 * View holder that shows text in a TextView, with typePoint choosing what bind expects. The
 * TextView constructor styles the view from the current theme and dimension resources and fixes
 * typePoint at 0. The (View, int) constructor does not assign textView, so textView must be set
 * before bind is called on such a holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

public final class TextItemViewHolder extends BaseViewHolder {
    public final int typePoint;
    public TextView textView;

    public TextItemViewHolder(View view, int typePoint) {
        super(view);
        this.typePoint = typePoint;
    }

    /**
     * typePoint 0 expects a String and also calls super.bind. Any other typePoint expects a
     * LetterKey (a letter list's section) and skips super.bind.
     */
    @Override
    public final void bind(int i, Context context, Object obj) {
        switch (this.typePoint) {
            case 0:
                String text = (String) obj;
                super.bind(i, context, text);
                textView.setText(text);
                break;
            default:
                textView.setText(((LetterKey) obj).letter);
                break;
        }
    }

    public TextItemViewHolder(TextView textView) {
        super(textView);
        this.typePoint = 0;
        this.textView = textView;
        textView.setTextColor(ThemeManager.ThemeHolder.getState().primaryTextDefault);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw pixels.
        textView.setTextSize(0, ResourceHelper.getDimension(R.dimen.text_small));
        // Both dimensions are truncated to int before subtracting. The bottom padding is twice the
        // top, so spacing_big at 16px gives top 16 and bottom 32.
        int horizontal = (int) ResourceHelper.getDimension(R.dimen.bottom_dialog_horizontal_margin) - (int) ResourceHelper.getDimension(R.dimen.spacing_normal);
        int vertical = (int) ResourceHelper.getDimension(R.dimen.spacing_big);
        textView.setPadding(horizontal, vertical, horizontal, vertical * 2);
    }
}
