package toolkit.ui.widget.card;

import android.content.Context;
import android.util.AttributeSet;

import app.dalsatix.passstore.R;

import com.google.android.material.card.MaterialCardView;

import toolkit.ui.theme.ThemeManager;

import unnamed.ResourceHelper;

/**
 * Filled Material card with no shadow. Its radius and color come from app resources and the theme.
 */
public class MainCardView extends MaterialCardView {
    public MainCardView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialCardViewFilledStyle);
        if (!isInEditMode()) {
            setRadius(ResourceHelper.getDimension(R.dimen.app_card_corner));
            setCardElevation(0F);
        }
        // Layout previews skip ThemeHolder and get opaque white.
        if (isInEditMode()) {
            setCardBackgroundColor(0xFFFFFFFF);
        } else {
            setCardBackgroundColor(ThemeManager.ThemeHolder.getState().customCardBackground);
        }
    }
}
