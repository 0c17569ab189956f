/*
 * Fills a preview of one stored login entry. bindPreview inflates a template into the given
 * LinearLayout and fills its rows from the entry's KeyItem: username, password, an optional
 * description, an optional two-step code, and chips for linked apps and domains. Plain rows share
 * setup through bindRow, which handles accent tinting, password masking, label formatting and
 * copy-on-click. The two-step row is wired by hand around one ProgressAnimator, which its toggle,
 * copy, progress and window listeners all share. The password-history icon calls
 * openPasswordHistory, which opens PasswordFragment with this entry's id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.content.res.ColorStateList;
import android.content.pm.PackageManager;
import android.text.method.PasswordTransformationMethod;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.AssociatedApp;
import app.dalsatix.passstore.model.bean.AssociatedDomain;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.setting.SettingKey;
import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;

import java.util.List;

import toolkit.ui.theme.ThemeManager;

import toolkit.ui.widget.AppLottieView;
import toolkit.ui.widget.CheckableImageButton;
import toolkit.ui.widget.viewgroup.FlowLayout;

public final class LoginPreviewBinder implements KeyPreviewAdapter {
    public final BottomSheetDialog owner;
    /**
     * Used by openPasswordHistory both for the ClipboardUtil check and to start the activity.
     */
    public final Context context;
    /**
     * Supplies the KeyItem shown by bindPreview and the id sent to the history screen.
     */
    public final KeyEntity keyEntity;

    public LoginPreviewBinder(BottomSheetDialog owner, Context context, KeyEntity keyEntity) {
        this.context = context;
        this.owner = owner;
        this.keyEntity = keyEntity;
    }

    /**
     * Sets up one label/value row from the shared row layout: it tints the copy icon with the
     * current accent colour and formats the label through label_key_format. It also makes a tap
     * anywhere in the row go to a CopyClickListener that holds the icon, the raw value and the
     * label.
     */
    public final void bindRow(final ViewGroup row, final String label,
                              final String value, boolean password) {
        BiometricIconHelper.getInstance().attach(row);
        TextView tvLabel = row.findViewById(R.id.tv_label);
        TextView tvValue = row.findViewById(R.id.tv_value);
        final AppLottieView icCopy = row.findViewById(R.id.ic_copy);
        // Password values are never set as text here; PasswordVisibility receives the toggle, the
        // text view and the value, so the displayed text is left to that binding.
        if (password) {
            CheckableImageButton togglePasswordButton = row.findViewById(R.id.ic_pwd);
            togglePasswordButton.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
            PasswordVisibility.INSTANCE.bind(togglePasswordButton, tvValue, value);
        } else {
            tvValue.setText(value);
        }
        // The accent colour is read from the theme state once, at bind time, and wrapped in a
        // fixed ColorStateList.
        icCopy.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
        tvLabel.setText(ResourceHelper.getFormatted(R.string.label_key_format, label));
        // The listener covers the whole row, not just the icon, and for a password row it receives
        // the unmasked value.
        row.setOnClickListener(new CopyClickListener(icCopy, value, label));
    }

    @Override
    public void bindPreview(LinearLayout layout) {
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        // Inflating with attachToRoot false returns the template's own root, which is then added
        // at the end of layout, so each call to bindPreview appends another copy.
        View previewView = inflater.inflate(R.layout.template_login_preview, layout, false);
        layout.addView(previewView);
        KeyItem loginItem = this.keyEntity.getBean();
        // The username and password rows are always bound; only the rows after them can be hidden.
        bindRow((ViewGroup) previewView.findViewById(R.id.layout_username),
                ResourceHelper.getString(R.string.label_username), loginItem.username, false);
        ViewGroup rowPassword = previewView.findViewById(R.id.layout_password);
        bindRow(rowPassword,
                ResourceHelper.getString(R.string.label_password), loginItem.password, true);
        // The history icon is shown only when the history list is non-null and non-empty;
        // otherwise its visibility stays as the template sets it.
        if (loginItem.passwordHistory != null && !loginItem.passwordHistory.isEmpty()) {
            ImageView icPasswordHistory = rowPassword.findViewById(R.id.ic_pwd_history);
            BiometricIconHelper.getInstance().attach(icPasswordHistory);
            icPasswordHistory.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
            icPasswordHistory.setVisibility(View.VISIBLE);
            icPasswordHistory.setOnClickListener(this::openPasswordHistory);
        }

        ViewGroup rowDesc = previewView.findViewById(R.id.layout_desc);
        // TextUtils.isEmpty is true for null as well as for an empty string, and GONE removes the
        // row from the layout entirely.
        if (!TextUtils.isEmpty(loginItem.desc)) {
            bindRow(rowDesc, ResourceHelper.getString(R.string.label_desc), loginItem.desc, false);
        } else {
            rowDesc.setVisibility(View.GONE);
        }

        ViewGroup layoutTwoStepCode = previewView.findViewById(R.id.layout_two_step_code);
        // getTwoStepCode() is dereferenced without a null check, so it must return an object; the
        // row is built only when its text is non-empty.
        if (!TextUtils.isEmpty(loginItem.getTwoStepCode().text)) {
            BiometricIconHelper.getInstance().attach(layoutTwoStepCode);
            TextView tvLabel = layoutTwoStepCode.findViewById(R.id.tv_label);
            TextView tvValue = layoutTwoStepCode.findViewById(R.id.tv_value);
            AppLottieView icCopy = layoutTwoStepCode.findViewById(R.id.ic_copy);
            CheckableImageButton togglePasswordButton = layoutTwoStepCode.findViewById(R.id.ic_pwd);
            View layoutProgress = layoutTwoStepCode.findViewById(R.id.layout_progress);
            ProgressBar progressBar = layoutTwoStepCode.findViewById(R.id.progress_bar);
            TextView tvProgress = layoutTwoStepCode.findViewById(R.id.tv_progress);
            String label = ResourceHelper.getString(R.string.label_template_item_text_two_step_code);
            tvLabel.setText(ResourceHelper.getFormatted(R.string.label_key_format, label));
            icCopy.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
            togglePasswordButton.setVisibility(View.VISIBLE);
            togglePasswordButton.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
            // The code starts hidden: the toggle is unchecked and a placeholder is shown through
            // PasswordTransformationMethod.
            togglePasswordButton.setChecked(false);
            tvValue.setText("******");
            tvValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvProgress.setTextColor(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
            // INVISIBLE keeps the space of the progress area, unlike GONE, so the row does not
            // change height when it is shown.
            layoutProgress.setVisibility(View.INVISIBLE);

            // This single animator, built from the secret and the code text, is handed to every
            // listener below, which is how the toggle, the progress bar, copying and window events
            // all act on the same state.
            ProgressAnimator progressAnimator = new ProgressAnimator(loginItem.getTwoStepCode().secret, loginItem.getTwoStepCode().text != null ? loginItem.getTwoStepCode().text : "");
            progressAnimator.callback = new TogglePasswordListener(togglePasswordButton, tvValue, 1);
            progressAnimator.animator.addUpdateListener(new ProgressAnimationListener(progressBar, tvProgress, progressAnimator, 1));
            togglePasswordButton.setOnClickListener(new PasswordRevealClickListener(togglePasswordButton, progressAnimator, layoutProgress, tvValue, 1));
            // Unlike the rows set up by bindRow, copying here is given the animator rather than a
            // fixed string.
            layoutTwoStepCode.setOnClickListener(new CopyClickListener(icCopy, progressAnimator, label));
            // Both view-tree listeners get the same toggle and animator as the click listener.
            layoutTwoStepCode.getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(togglePasswordButton, progressAnimator, 1));
            layoutTwoStepCode.getViewTreeObserver().addOnWindowAttachListener(new ToggleWindowListener(togglePasswordButton, progressAnimator, 1));
        } else {
            layoutTwoStepCode.setVisibility(View.GONE);
        }

        Context ctx = previewView.getContext();
        View itemApp = previewView.findViewById(R.id.item_apps);
        FlowLayout layoutApp = previewView.findViewById(R.id.layout_app);
        List<AssociatedApp> apps = this.keyEntity.getBean().apps;
        // The apps section is shown only for a non-null, non-empty list, and is otherwise GONE.
        if (apps != null && !apps.isEmpty()) {
            itemApp.setVisibility(View.VISIBLE);
            layoutApp.setItemSpacing(KeyboardUtils.spToPx(R.dimen.spacing_normal));
            // One listener instance serves every app chip; each chip's tag carries its
            // AssociatedApp, which the listener can read back from the clicked view.
            AssociatedItemClickListener appItemClickListener = new AssociatedItemClickListener(this, ctx, 0);
            for (AssociatedApp app : apps) {
                Chip chip = new Chip(ctx);
                // Icons are loaded only when SettingKey.showIcons is set, and clearing the chip
                // icon tint lets the app icon keep its own colours.
                if (SettingKey.showIcons) {
                    chip.setChipIconTint(null);
                    // Load the app's icon into the chip; an app that is not installed shows none.
                    try {
                        chip.setChipIcon(ctx.getPackageManager().getApplicationIcon(app.packageName));
                    } catch (PackageManager.NameNotFoundException e) {
                        chip.setChipIconVisible(false);
                    }
                }
                // Long app names are cut off at the end with an ellipsis.
                chip.setEllipsize(TextUtils.TruncateAt.END);
                chip.setText(app.name);
                chip.setTag(app);
                chip.setOnClickListener(appItemClickListener);
                layoutApp.addView(chip);
            }
        } else {
            itemApp.setVisibility(View.GONE);
        }


        View itemDomains = previewView.findViewById(R.id.item_domains);
        FlowLayout layoutDomains = previewView.findViewById(R.id.layout_domains);
        List<AssociatedDomain> domains = this.keyEntity.getBean().domains;
        if (domains != null && !domains.isEmpty()) {
            itemDomains.setVisibility(View.VISIBLE);
            layoutDomains.setItemSpacing(KeyboardUtils.spToPx(R.dimen.spacing_normal));
            // The domain chips share one listener built with kind 1, while the app chips use kind
            // 0.
            AssociatedItemClickListener domainItemClickListener = new AssociatedItemClickListener(this, ctx, 1);
            for (AssociatedDomain domain : domains) {
                Chip chip = new Chip(ctx);
                // computeHost() must run first, because the next line reads domain.host as the
                // chip text.
                domain.computeHost();
                chip.setText(domain.host);
                chip.setTag(domain);
                chip.setOnClickListener(domainItemClickListener);
                layoutDomains.addView(chip);
            }
        } else {
            itemDomains.setVisibility(View.GONE);
        }


    }

    /**
     * The history icon: the password history opens only past the premium gate.
     */
    public final void openPasswordHistory(View view) {
        if (!ClipboardUtil.check(context)) {
            Bundle arguments = new Bundle();
            // The entry's id goes into the argument bundle under the key "keyId".
            arguments.putString("keyId", keyEntity.getId());
            // FragmentActivity.createIntent builds an intent that hosts PasswordFragment with
            // those arguments, and it is started from the stored context.
            context.startActivity(FragmentActivity.createIntent(context, PasswordFragment.class,
                    arguments, FragmentActivity.class));
        }
    }
}
