/*
 * A search bar that inflates its layout into itself, colours the card from the theme and wires the
 * child views into fields inherited from BaseSearchView. The transparent state or night mode
 * chooses the card colour, as the inline comment describes. Clicks on the back and clear buttons
 * go to this view, and text changes and editor actions go through adapter objects that receive it.
 * In the layout editor, inflation and wiring are skipped.
 */
package toolkit.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.dalsatix.passstore.R;

import com.google.android.material.card.MaterialCardView;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.common.CommonAppBarLayout;

import unnamed.BaseSearchView;
import unnamed.EditorActionListener;
import unnamed.TextWatcherAdapter;

public class TwotoneSearchView extends BaseSearchView {
    public TwotoneSearchView(final Context context) {
        this(context, null);
    }

    public TwotoneSearchView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwotoneSearchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mode = 1;
        if (!isInEditMode()) {
            setOrientation(1);

            // The layout from getResId is attached to this view, and it must contain the back,
            // clear and edit-text ids, because these are used below without null checks.
            View.inflate(context, getResId(), this);

            final MaterialCardView cardView = findViewById(R.id.card_search);
            // A transparent theme state takes priority over night mode. In neither case the card
            // keeps its colour from the layout.
            if (cardView != null) {
                if (ThemeManager.ThemeHolder.getState().isTransparentState) {
                    cardView.setCardBackgroundColor(ThemeManager.ThemeHolder.getState().customCardBackground);
                } else if (ThemeManager.ThemeHolder.getState().nightMode) {
                    cardView.setCardBackgroundColor(ThemeManager.ThemeHolder.getState().customBackgroundSecondary);
                }
            }

            cardLayout = findViewById(R.id.card_search_layout);
            // appBarLayout is set only when the layout view is a CommonAppBarLayout; otherwise it
            // keeps whatever value it had.
            if (cardLayout instanceof CommonAppBarLayout) {
                appBarLayout = ((CommonAppBarLayout) cardLayout);
            }

            backButton = findViewById(R.id.iv_search_back);
            clearButton = findViewById(R.id.iv_clear_content);
            searchEditText = findViewById(R.id.et_search_content);
            dividerLine = findViewById(R.id.divider_line);
            searchResultContainer = findViewById(R.id.search_result);

            owner = this;

            backButton.setOnClickListener(this);
            clearButton.setOnClickListener(this);
            searchEditText.addTextChangedListener(new TextWatcherAdapter(4, this));
            searchEditText.setOnEditorActionListener(new EditorActionListener(3, this));
        }
        // Both buttons take the theme's status bar colour as their tint, once, at construction.
        backButton.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().statusBarColor));
        clearButton.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().statusBarColor));
    }

    /**
     * Gives the layout that the constructor inflates; a different layout must keep the same view
     * ids.
     */
    @Override
    public int getResId() {
        return R.layout.item_search_twotone;
    }
}
