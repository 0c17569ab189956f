package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.common.CommonAppBarLayout;

/**
 * A search bar: back button, search text, clear button, a divider and a result area under them.
 * The subclass inflates its layout and finds these views. In mode 2 the bar belongs to a search
 * screen: it comes in with an animation once attached, and its back button takes it out again and
 * then closes the screen through the listener.
 */
public abstract class BaseSearchView extends LinearLayout implements View.OnClickListener {
    /** 1 for a bar in a layout, 2 for the bar of a search screen. */
    public int mode;
    /** The card that slides in and out. */
    public View cardLayout;
    public CommonAppBarLayout appBarLayout;
    public ImageView backButton;
    public ImageView clearButton;
    public EditText searchEditText;
    public View dividerLine;
    /** Covers the screen while the bar comes in. */
    public ViewGroup searchResultContainer;
    public BaseSearchView owner;
    /** Told when the bar is in (to settle the screen's backgrounds) and out (to close it). */
    public NetworkCompositionLoader listener;
    public Activity activity;
    public boolean shown;

    public BaseSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout inflated into this view.
     */
    public abstract int getResId();

    /**
     * In mode 2 the card waits hidden for show(), which SearchViewAttachListener calls once the
     * bar is attached.
     */
    public void setup(Activity activity) {
        this.activity = activity;
        if (mode == 2) {
            cardLayout.setVisibility(View.INVISIBLE);
        }
    }

    public View getDivider() {
        return dividerLine;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    public void setSearchListener(NetworkCompositionLoader listener) {
        this.listener = listener;
    }

    /**
     * The card drops in from above and fades in.
     */
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        cardLayout.setAlpha(0f);
        cardLayout.setTranslationY(-KeyboardUtils.dpToPx(24f));
        cardLayout.animate().alpha(1f).translationY(0f).setDuration(200L).setListener(new SwitchAnimatorListener(1, this)).start();
    }

    /**
     * The card fades out upwards; the listener then closes the screen.
     */
    public void hide() {
        cardLayout.animate().alpha(0f).translationY(-KeyboardUtils.dpToPx(24f)).setDuration(150L).setListener(new SwitchAnimatorListener(0, this)).start();
    }

    /**
     * Disabled at the start of hiding so the content takes no input while it animates out.
     */
    public void onHideStart() {
        cardLayout.setEnabled(false);
    }

    /**
     * Hide finished: hide the views and close the screen.
     */
    public void onHideEnd() {
        cardLayout.animate().setListener(null);
        cardLayout.setVisibility(View.GONE);
        searchResultContainer.setVisibility(View.GONE);
        // The keyboard is hidden before the screen finishes.
        KeyboardUtils.hideKeyboardFromView(searchEditText);
        NetworkCompositionLoader hideListener = listener;
        if (hideListener != null) {
            hideListener.fragment.finish();
        }
    }

    /**
     * Made visible and enabled before showing starts so the animation is seen.
     */
    public void onShowStart() {
        cardLayout.setVisibility(View.VISIBLE);
        cardLayout.setEnabled(true);
    }

    /**
     * Show finished: restore the backgrounds and focus the search text.
     */
    public void onShowEnd() {
        cardLayout.animate().setListener(null);
        NetworkCompositionLoader showListener = listener;
        if (showListener != null) {
            BaseSearchFragment fragment = showListener.fragment;
            BaseSearchView searchTarget = fragment.searchView;
            searchTarget.searchResultContainer.setVisibility(View.GONE);
            View backgroundView = fragment.backgroundView;
            ThemeManager themeManager = ThemeManager.ThemeHolder.getState();
            Drawable baseDrawable = themeManager.backgroundDrawable;
            // A new instance from the constant state gives this view its own drawable rather than
            // the theme's object. Without a constant state the theme's drawable is used directly;
            // without a drawable the theme's background colour is.
            if (baseDrawable == null) {
                backgroundView.setBackgroundColor(themeManager.baseBackgroundColor);
            } else {
                Drawable.ConstantState constantState = baseDrawable.getConstantState();
                backgroundView.setBackground(constantState != null ? constantState.newDrawable() : baseDrawable);
            }
            View searchCardBackground = fragment.searchCardBackground;
            searchCardBackground.setBackgroundColor(themeManager.statusBarColor);
        }
        View anchor = searchEditText;
        FocusShowRunnable focusTask = new FocusShowRunnable(anchor, 0);
        // Focus is posted to run 100 ms after the animation ends instead of being requested
        // immediately.
        anchor.postDelayed(focusTask, 100L);
    }

    /**
     * Back leaves the search (mode 2 through the animation); clear empties the search text.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            if (mode == 2) {
                hide();
            } else if (activity != null) {
                activity.onBackPressed();
            }
        } else if (view == clearButton) {
            searchEditText.setText(null);
        }
    }
}
