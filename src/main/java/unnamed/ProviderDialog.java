package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dalsatix.passstore.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import kotlin.Unit;

/**
 * Sets up cloud sync's storage in two steps: step 0 lists the storages (SyncConfigPicker), step 1
 * shows the chosen one's setup page (a form, or an account to sign in to), whose Save stores the account, closes the dialog and runs
 * onFinished. A local folder has no page: it is picked in the system's folder picker, which
 * onLocalFolder opens.
 */
public final class ProviderDialog {
    public final Context context;
    public final Runnable onFinished;
    public final Runnable onLocalFolder;
    public final SyncConfigPicker picker;
    public final FrameLayout container;
    public final AlertDialog dialog;
    public int step;
    public ProviderType selected;
    /** The setup page of step 1; null on step 0 and for a local folder. */
    public BaseSyncFragment page;

    public ProviderDialog(Context context, List<ProviderType> options, Runnable onFinished, Runnable onLocalFolder) {
        this.context = context;
        this.onFinished = onFinished;
        this.onLocalFolder = onLocalFolder;
        this.picker = new SyncConfigPicker(context, options);
        picker.onSelected = this::onSelected;
        this.container = new FrameLayout(context);
        // The buttons get their listeners once shown, so that Save and Clear keep the dialog open.
        this.dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.sync_title_choose_provider)
                .setView(container)
                .setPositiveButton(R.string.word_save, null)
                .setNeutralButton(R.string.sync_label_clear, null)
                .setNegativeButton(R.string.word_cancel, null)
                .create();
        dialog.setOnShowListener(shown -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> page.save());
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> page.clearFields());
            showStep(step);
        });
    }

    public void show() {
        dialog.show();
    }

    public void showStep(int step) {
        this.step = step;
        container.removeAllViews();
        page = null;
        if (step == 0) {
            dialog.setTitle(R.string.sync_title_choose_provider);
            container.addView(picker.view);
        } else if (selected == ProviderType.LOCAL) {
            dialog.setTitle(selected.titleRes);
            TextView tip = new TextView(context);
            tip.setText(R.string.sync_tip_local_folder);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.sync_dialog_padding);
            tip.setPadding(padding, padding / 3, padding, 0);
            container.addView(tip);
        } else {
            dialog.setTitle(selected.titleRes);
            page = createPage(selected);
            page.finishListener = this::onPageFinished;
            container.addView(page.createView(container));
            page.loadAccount();
        }
        boolean hasPage = page != null;
        if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(hasPage ? View.VISIBLE : View.GONE);
            // An account page has no fields to clear.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(hasPage && !(page instanceof BaseCloudSyncView) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The setup page of a storage: WebDAV's form, or the account panel of a storage one signs in
     * to, whose sign-in runs from this dialog's activity and which enables Save itself.
     */
    public BaseSyncFragment createPage(ProviderType provider) {
        if (provider == ProviderType.DROPBOX || provider == ProviderType.BOX || provider == ProviderType.ONEDRIVE
                || provider == ProviderType.BAIDU) {
            DropboxSyncView view = new DropboxSyncView(context, new CloudSyncController((BaseActivity) context, provider));
            view.actionView = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            return view;
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        return new WebDavSetupFragment(context);
    }

    /**
     * A storage was tapped in the list. Taps that come too fast are ignored entirely, so no
     * storage is kept and the step does not change.
     */
    public Unit onSelected(ProviderType provider) {
        if (!ClickThrottle.isTooFast()) {
            selected = provider;
            showStep(step + 1);
            // After selecting, the step advances at once and onStepShown runs 200 ms later.
            container.postDelayed(this::onStepShown, 200L);
        }
        return Unit.INSTANCE;
    }

    /** A local folder goes on to the folder picker once its step has shown. */
    public void onStepShown() {
        if (step == 1 && selected == ProviderType.LOCAL && dialog.isShowing()) {
            dialog.dismiss();
            onLocalFolder.run();
        }
    }

    public void onPageFinished() {
        dialog.dismiss();
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
