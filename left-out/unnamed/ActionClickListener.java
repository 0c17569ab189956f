/*
 * Routes a click to one of fifteen numbered behaviours or a fallback, chosen by the actionType
 * fixed at construction, and casts the two untyped operands to whatever that behaviour needs. Some
 * cases act directly: they copy an item's text after playing an icon animation, open a link,
 * convert two time-picker values to milliseconds, drive accessibility focus, or start a settings
 * screen. Others build a LocalWindow with a dismiss callback, open a tag-creation dialog, or
 * forward the same view to a newly built listener of another class. The listener keeps no mutable
 * state of its own, so every effect lands on the objects passed in.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.ChipTextInputComboView;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import toolkit.ui.widget.AppLottieView;

/**
 * A single click listener for many buttons. The types of primary and secondary depend on
 * actionType, and a mismatch throws ClassCastException on click.
 */
@SuppressWarnings("deprecation")
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 14 each have their own case, and any other value
     * takes the settings fallback.
     */
    public final int actionType;

    /**
     * First operand, whose expected type changes from case to case: a view holder, an anchor View,
     * a callback or a Context. It is cast only when the view is clicked.
     */
    public final Object primary;

    /**
     * Second operand, read the same way. In the window cases it becomes the owner handed to the
     * dismiss callback.
     */
    public final Object secondary;

    /**
     * Stores the three values without checking them, so a wrong pairing shows up only on the first
     * click.
     */
    public ActionClickListener(int actionType, Object primary, Object secondary) {
        this.actionType = actionType;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                final CopyItemHolder viewHolder = (CopyItemHolder) this.primary;
                InputItemAdapter listener = (InputItemAdapter) this.secondary;
                // 切换图标颜色
                final AppLottieView copyIcon = viewHolder.copyIcon;
                // The accent colour is read on every click but applied only when the animation is
                // first configured, so an icon that has already played keeps its first tint.
                int tintColor = AppTheme.current.accentColor;
                // The copy animation is configured on the first click only; later clicks just
                // replay it.
                if (!copyIcon.getInitAnim()) {
                    copyIcon.setInitAnim(true);
                    copyIcon.setAnimateImageTintList(tintColor);
                    copyIcon.setAnimation(R.raw.ic_copy);
                }
                // Records a play action on the view and then starts the drawable directly, so the
                // animation replays on each click.
                copyIcon.userActionsTaken.add(UserActionTaken.PLAY_OPTION);
                copyIcon.lottieDrawable.playAnimation();
                // 点击复制
                final InputItem item = viewHolder.item;
                final String displayValue;
                if (item != null) {
                    int displayResId = item.valueRes;
                    // A non-zero string resource takes precedence over the raw value. A null item
                    // passes null to onCopy.
                    if (displayResId != 0) {
                        displayValue = ResourceHelper.getString(displayResId);
                    } else {
                        displayValue = item.value;
                    }
                } else {
                    displayValue = null;
                }
                // The copy options are read from the holder at click time, not when the listener
                // was built.
                listener.onCopy(displayValue, viewHolder.getCopyOptions());
                return;
            }
            case 1: {
                final InputItemAdapter.ItemHolder viewHolder = (LinkItemHolder) primary;
                // A holder with no item gives null text, which skips the scheme check and reaches
                // openUrl as null.
                String text = viewHolder.item != null ? viewHolder.item.link : null;
                if (text != null
                        && !StringMatcher.startsWith(text, "http", false)) {
                    text = "https://" + text;
                }
                UiHelper.openUrl(
                        ((View) this.secondary).getContext(),
                        text,
                        text);
                break;
            }
            case 2: {
                final View anchor = (View) this.primary;
                final WindowOptionsPanel panel = (WindowOptionsPanel) this.secondary;

                // Cases 2–4 and 12–14 differ only in the window type, the owner object and the
                // callback's last argument.
                LocalWindow window = new LocalWindow(anchor.getContext(), 1);

                // The dismiss callback is assigned before show, so it is already in place when the
                // window appears.
                window.onWindowDismissListener = new InternalWindowCallback(panel, 0);

                window.show(0);
                return;
            }
            case 3: {
                final View anchor = (View) this.primary;
                final WindowOptionsPanel panel = (WindowOptionsPanel) this.secondary;

                LocalWindow window = new LocalWindow(anchor.getContext(), 2);

                window.onWindowDismissListener = new ExternalWindowCallback(panel, 0);

                window.show(0);
                return;
            }

            case 4: {
                final View anchor = (View) this.primary;
                final MapDetailsViewHolder mapDetailsViewHolder = (MapDetailsViewHolder) this.secondary;

                // Window type 0 goes with ColorWindowCallback. Here the owner is a
                // MapDetailsViewHolder, not an options panel.
                LocalWindow window = new LocalWindow(anchor.getContext(), 0);

                window.onWindowDismissListener = new ColorWindowCallback(mapDetailsViewHolder, 0);

                window.show(0);
                return;
            }


            case 5: {
                final Function2 listener = (Function2) primary;
                final com.google.android.material.timepicker.oO0OO00 dialog =
                        (com.google.android.material.timepicker.oO0OO00) secondary;
                // Each value is converted separately: 2 gives 7,200,000 ms, and 30 passed to
                // MINUTES gives 1,800,000 ms.
                final long hour = TimeUnit.HOURS.toMillis(dialog.oO0Ooo());
                final long minute = TimeUnit.MINUTES.toMillis(dialog.oO0OooO());
                // The two millisecond values reach the listener as separate arguments, not as one
                // total.
                listener.invoke(hour, minute);
                break;
            }

            case 6: {
                // A new CopyClickListener is built on each click and given the same view, with
                // null as its third argument, so nothing is cached between clicks.
                new CopyClickListener((AppLottieView) primary, (String) secondary, null).onClick(v);
                return;
            }
            case 7: {
                // Delegates the same way to a new UnarchiveClickListener, with the key entity and
                // the dialog unchanged.
                new UnarchiveClickListener((KeyEntity) primary, (android.app.Dialog) secondary).onClick(v);
                return;
            }
            case 8: {
                final com.google.android.material.timepicker.oO0OO00 timeView = (com.google.android.material.timepicker.oO0OO00) primary;
                final ViewGroup root = (ViewGroup) secondary;
                // The tag is tested with instanceof, so a null tag or a tag of another type goes
                // straight to the listener loop below.
                final Object tag = timeView.oO0o0oO0;
                if (tag instanceof com.google.android.material.timepicker.oO0Oo0) {
                    final com.google.android.material.timepicker.oO0Oo0 vw =
                            (com.google.android.material.timepicker.oO0Oo0) tag;
                    final ChipTextInputComboView hourInput = vw.oO0o000;
                    final ChipTextInputComboView minuteInput = vw.oO0o000O;
                    // If either combo view's oO0o000o flag is set, the static oO0OOOo runs on the
                    // root first and the listener loop below is skipped.
                    if (hourInput.oO0o000o || minuteInput.oO0o000o) {
                        com.google.android.material.timepicker.oO0Oo0.oO0OOOo(root);
                        // announce the active editor
                        if (minuteInput.oO0o000o) {
                            final TextView label = vw.oO0o0O0;
                            final View text = minuteInput.oO0Oooo;
                            // Focus goes to whichever of the two views is visible.
                            if (text.getVisibility() == View.VISIBLE) {
                                text.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            } else {
                                minuteInput.oO0Ooo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            }
                            label.announceForAccessibility(label.getText());
                            return;
                        }
                        // Reached only when the minute flag is clear, so the hour editor is
                        // focused and its label is announced.
                        if (hourInput.oO0o000o) {
                            final TextView label = vw.oO0o0O00;
                            final View text = hourInput.oO0Oooo;
                            if (text.getVisibility() == View.VISIBLE) {
                                text.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            } else {
                                hourInput.oO0Ooo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            }
                            label.announceForAccessibility(label.getText());
                        }
                        return;
                    }
                }
                // Without the tag match and flags, every registered click listener runs before the
                // final call.
                Iterator iterator = timeView.oO0o0OOo.iterator();
                while (iterator.hasNext()) {
                    ((View.OnClickListener) iterator.next()).onClick(v);
                }
                timeView.oO0OoO(false, false);
                return;
            }
            case 9: {
                // Passes its own type 9 and both operands unchanged to a new
                // BiometricClickListener.
                new BiometricClickListener(9, primary, secondary).onClick(v);
                return;
            }
            case 10: {
                // Same pattern with ClickLambda. The break has the same effect as return, because
                // nothing follows the switch.
                new ClickLambda(10, primary, secondary).onClick(v);
                break;
            }
            case 11: {
                final TagFilterDialog dialog = (TagManageDialog) primary;
                final Context ctx = (Context) secondary;
                // The tag dialog is dismissed before the create dialog is built and shown.
                dialog.dismiss();
                // CaseInvoker with code 29 and the tag dialog becomes the confirm callback. It
                // goes to the content builder, not to the positive button, which gets null.
                CaseInvoker onConfirm = new CaseInvoker(29, dialog);
                DialogBuilder builder = DialogBuilder.create(ctx);
                String title = ResourceHelper.getString(R.string.label_tag_create);
                ((TitleHolder) builder.titleHolder).setTitle(title);
                // A second DialogBuilder, built with the callback and false, becomes the body of
                // the first. Only the outer builder is shown.
                DialogBuilder content = new DialogBuilder(ctx, onConfirm, false);
                ((ContentHolder) builder.contentHolder).content = content;
                builder.setNegativeButton(R.string.word_cancel);
                builder.setPositiveButton(R.string.word_ok, null);
                builder.show();
                break;
            }
            case 12: {
                final View anchor = (View) this.primary;
                final WindowOptionsDialog optionsDialog = (WindowOptionsDialog) this.secondary;

                LocalWindow window = new LocalWindow(anchor.getContext(), 1);

                // Wiring matches case 2, but the owner is a WindowOptionsDialog and the callback
                // gets 1.
                window.onWindowDismissListener = new InternalWindowCallback(optionsDialog, 1);

                window.show(0);
                return;
            }

            case 13: {
                final View anchor = (View) this.primary;
                final WindowOptionsDialog optionsDialog = (WindowOptionsDialog) this.secondary;

                LocalWindow window = new LocalWindow(anchor.getContext(), 2);

                window.onWindowDismissListener = new ExternalWindowCallback(optionsDialog, 1);

                window.show(0);
                return;
            }

            case 14: {
                final View anchor = (View) this.primary;
                final WindowOptionsDialog optionsDialog = (WindowOptionsDialog) this.secondary;

                LocalWindow window = new LocalWindow(anchor.getContext(), 0);

                window.onWindowDismissListener = new ColorWindowCallback(optionsDialog, 1);

                window.show(0);
                return;
            }

            // Every other actionType, including negative values, ends up here.
            default: {
                final Context context = (Context) primary;
                final BaseDialog dialog = (KeyMenuDialog) secondary;
                // The settings activity is started from the primary Context before the key menu
                // dialog is dismissed.
                context.startActivity(FragmentActivity.createIntent(
                        context, SettingsFragment.class));
                dialog.dismiss();
                return;
            }
        }
    }
}
