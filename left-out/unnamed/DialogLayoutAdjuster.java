/*
 * Restyles a StyledAlertDialog once, just before it is next drawn, acting as a pre-draw listener
 * on anchorView. onPreDraw unregisters itself, restyles the three buttons when the theme is
 * transparent, then adjusts the message, title and icon views, which it finds in the dialog by id.
 * Colors come from the current ThemeManager state and the choices come from DialogParams. The
 * message pass records whether the dialog has visible message text, and the title pass uses that
 * to choose between a title-only layout and spacing for a title above a message.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;

public final class DialogLayoutAdjuster implements ViewTreeObserver.OnPreDrawListener {
    public final DialogParams config;
    public final View anchorView;
    public final StyledAlertDialog dialog;

    public DialogLayoutAdjuster(DialogParams config, View anchorView, StyledAlertDialog dialog) {
        this.config = config;
        this.anchorView = anchorView;
        this.dialog = dialog;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver observer = this.anchorView.getViewTreeObserver();
        if (observer.isAlive()) {
            // Unregistering first makes this run only once; the paddings below are added to the
            // current ones, so a second run would add them again.
            observer.removeOnPreDrawListener(this);
        }
        boolean _isTransparent = ThemeManager.ThemeHolder.getState().transparent;
        if (_isTransparent) {
            // These are the standard AlertDialog button ids for the neutral, positive and negative
            // buttons.
            Button neutralButton = this.dialog.getButton(-3);
            Button positiveButton = this.dialog.getButton(-1);
            Button negativeButton = this.dialog.getButton(-2);
            AppUtils.styleButton(neutralButton);
            AppUtils.styleButton(positiveButton);
            AppUtils.styleButton(negativeButton);
        }
        View viewMessage = this.dialog.findViewById(android.R.id.message);
        boolean _hasContent = false;
        boolean _isOnlyTextDialog = false;
        if (viewMessage instanceof TextView) {
            TextView messageView = (TextView) viewMessage;
            // 8 is View.GONE, so a message that is visible or only invisible still counts as
            // content.
            if (messageView.getVisibility() != 8) {
                _hasContent = true;
            } else {
                _isOnlyTextDialog = true;
            }
            if (_hasContent) {
                View viewRoot = this.dialog.findViewById(R.id.contentPanel);
                if (viewRoot != null) {
                    viewRoot.setMinimumHeight(DisplayUtils.spToPx(R.dimen.content_margin_30dp));
                }
                // A messageGravity of -1 means none was configured, so gravity is picked by
                // length: a 45-character message gets start gravity, while a 30-character one gets
                // ThemeManager2.defaultSpanCount.
                int gravity = this.config.messageGravity;
                if (gravity != -1) {
                    messageView.setGravity(gravity);
                } else if (messageView.getText() != null && messageView.getText().length() > 30) {
                    // Messages longer than 30 characters are aligned to the start
                    messageView.setGravity(8388611);
                } else {
                    messageView.setGravity(ThemeManager2.defaultSpanCount);
                }
                messageView.setTextColor(ThemeManager.ThemeHolder.getState().primaryTextDefault);
                if (this.config.clickableLinks) {
                    messageView.setMovementMethod(ClickableMovementMethod.getInstance());
                    viewMessage.setOnTouchListener(TextTouchHandlers.LINK_HANDLER);
                }
            }
        } else {
            _isOnlyTextDialog = true;
        }
        View viewTitle = this.dialog.findViewById(R.id.alertTitle);
        if (viewTitle instanceof TextView) {
            TextView titleView = (TextView) viewTitle;
            // 0 is View.VISIBLE; a title that is hidden or gone is left untouched, including its
            // color.
            if (titleView.getVisibility() == 0) {
                boolean titleOnly = false;
                if (_isOnlyTextDialog) {
                    ViewGroup customPanel = (ViewGroup) this.dialog.findViewById(R.id.custom);
                    // Title-only means there is no visible message TextView, no children in the
                    // custom panel and no list view on the dialog's alert.
                    if ((customPanel == null || customPanel.getChildCount() <= 0) && this.dialog.alert.listView == null) {
                        titleOnly = true;
                    }
                }
                if (titleOnly) {
                    int margin = DisplayUtils.spToPx(R.dimen.content_margin_default);
                    View parent = (View) titleView.getParent();
                    // The title's parent gains 1.2 margins of padding above and one margin below;
                    // with a 16 px margin that adds 19 px on top (19.2 truncated) and 16 px at the
                    // bottom.
                    parent.setPadding(parent.getPaddingLeft(), ((int) (margin * 1.2f)) + parent.getPaddingTop(), parent.getPaddingRight(), parent.getPaddingBottom() + margin);
                    titleView.setTextSize(ResourceHelper.getDimensionSp(R.dimen.text_large));
                } else if (_hasContent) {
                    int halfMargin = DisplayUtils.spToPx(R.dimen.content_margin_default_half);
                    // The title takes the message's current padding plus half a margin on top, so
                    // this must run before the message padding is raised below, or the title would
                    // receive the half margin twice.
                    titleView.setPadding(viewMessage.getPaddingLeft(), halfMargin + viewMessage.getPaddingTop(), viewMessage.getPaddingRight(), viewMessage.getPaddingBottom());
                }
                if (_hasContent) {
                    int halfMargin = DisplayUtils.spToPx(R.dimen.content_margin_default_half);
                    viewMessage.setPadding(viewMessage.getPaddingLeft(), halfMargin + viewMessage.getPaddingTop(), viewMessage.getPaddingRight(), viewMessage.getPaddingBottom());
                }
                titleView.setTextColor(ThemeManager.ThemeHolder.getState().primaryTextDefault);
                if (this.config.boldTitle) {
                    titleView.setTypeface(Typeface.defaultFromStyle(1));
                }
            }
        }
        View viewIcon = this.dialog.findViewById(android.R.id.icon);
        if (viewIcon != null) {
            // Both layout dimensions are set to icon_size_large, and requestLayout makes the new
            // size take effect.
            if (this.config.largeIcon) {
                ViewGroup.LayoutParams params = viewIcon.getLayoutParams();
                int iconSize = DisplayUtils.spToPx(R.dimen.icon_size_large);
                params.height = iconSize;
                params.width = iconSize;
                viewIcon.requestLayout();
            }
            if (viewIcon instanceof ImageView) {
                int tint = this.config.iconTint;
                // A nonzero iconTint tints the icon, while 0 clears any tint by passing null, so
                // the color value 0 itself can never be applied as a tint.
                if (tint != 0) {
                    ((ImageView) viewIcon).setImageTintList(ColorStateList.valueOf(tint));
                    return true;
                }
                ((ImageView) viewIcon).setImageTintList(null);
            }
        }
        return true;
    }
}
