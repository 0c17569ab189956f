/*
 * Collects a dialog's texts, buttons, icon and options through chained setters that each return
 * the builder, then show() hands them all to a MaterialAlertDialogBuilder and shows the result.
 * The title, message, positive and neutral parts live in fields here. The negative button, items,
 * tint and cancelable flag live in the params of the wrapper held in alertBuilder. The persistent,
 * dismiss-listener and clickable-message switches live in options.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Builds the app's alert dialogs: the message, the buttons, and the options below. Callers also
 * know it as DialogBuilder.
 */
public final class AppDialogBuilder {
    public final Context context;
    /**
     * Typed as Object but always a DialogOptions, since it is final and set here, and show() casts
     * it back; alertBuilder below is likewise always an AlertBuilderWrapper.
     */
    public final Object options = new DialogOptions();
    public final Object alertBuilder = new AlertBuilderWrapper();
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;

    public AppDialogBuilder(Context context) {
        this.context = context;
    }

    public static AppDialogBuilder create(Context context) {
        return new AppDialogBuilder(context);
    }

    public AppDialogBuilder noTitle() {
        title = null;
        return this;
    }

    public AppDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AppDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialog show() {
        DialogOptions opts = (DialogOptions) options;
        DialogParams params = ((AlertBuilderWrapper) alertBuilder).params;
        // The dialog is cancelable only when options are not persistent and the params allow it,
        // so a persistent dialog stays up on back or outside taps even when params.cancelable is
        // true.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setItems(params.items, params.listener)
                .setNeutralButton(neutralText, neutralListener)
                .setCancelable(!opts.persistent && params.cancelable)
                .setOnCancelListener(opts.dismissListener);
        // An icon id of 0 means no icon; a nonzero tint gives a tinted drawable through TintUtil,
        // otherwise the plain drawable is used.
        if (iconResId != 0) {
            builder.setIcon(params.tint != 0 ? TintUtil.tint(iconResId, params.tint) : ResourceHelper.getDrawable(iconResId));
        }
        AlertDialog dialog = builder.show();
        // The message view is looked up only after show(), once the dialog's views exist; the link
        // movement method makes links in the message respond to taps.
        if (opts.clickableMessage) {
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return dialog;
    }

    public int iconResId;

    public AppDialogBuilder setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    /**
     * A negative button that only closes the dialog.
     */
    public AppDialogBuilder setNegativeButton(int textRes) {
        // Only the negative text and listener are touched; the other params set elsewhere are
        // kept.
        DialogParams params = ((AlertBuilderWrapper) alertBuilder).params;
        params.negativeText = context.getText(textRes);
        params.negativeListener = null;
        return this;
    }

    public AppDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getText(textRes), listener);
    }

    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;

    public AppDialogBuilder setTitle(int textRes) {
        title = context.getText(textRes);
        return this;
    }
}
