/*
 * Shows and edits the stored cloud sync account for the controller's current provider. loadAccount
 * reads the store, binds the account only when its provider matches, and opens sign-in when
 * nothing matching is bound. The toggle either resets a bound account or starts sign-in. Sign-in
 * results arrive through the controller's listener in onAccountResult, which holds the account as
 * pending until save writes it; after a reset, save clears the store instead. bindAccount fills
 * name, email, avatar and the action button from an account or from null, using the views
 * bindViews looked up.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cloudsync.core.model.CloudSyncAccount;
import app.dalsatix.passstore.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

public final class DropboxSyncView extends BaseCloudSyncView {
    public ImageView avatarView;
    public TextView emailView;
    public View accountLayout;
    public final CircleCrop imageOptions;
    /**
     * Set only by onAccountResult, and written to the store by save unless a reset was requested.
     */
    public CloudSyncAccount pendingAccount;
    /**
     * True after the toggle unbinds an account and false after the toggle starts sign-in; it makes
     * save clear the store and keeps the action view enabled with nothing bound.
     */
    public boolean resetRequested;
    /**
     * Only loadAccount sets this, and nothing in this class sets it back to false.
     */
    public boolean tokenExpired;
    public TextView nameView;
    public final CloudSyncController presenter;

    public DropboxSyncView(Context context, CloudSyncController presenter) {
        super(context);
        this.presenter = presenter;
        this.imageOptions = new CircleCrop();
        // The controller passes each sign-in result to this method reference.
        presenter.listener = this::onAccountResult;
    }

    @Override  // unnamed.BaseCloudSyncView
    public final void loadAccount() {
        CloudSyncAccount account = CloudSyncStore.getSyncAccount();
        // currentAccount keeps the stored account even when it belongs to another provider; only a
        // matching one is bound.
        currentAccount = account;
        if(account != null && account.getProviderType() == this.getProviderType()) {
            this.bindAccount(account);
        }
        else {
            this.bindAccount(null);
        }

        CloudSyncAccount bound = this.boundAccount;
        // getProviderType() returns the same currentProvider(), so this matches whenever the bind
        // above used the stored account.
        if(bound != null && bound.getProviderType() == this.presenter.currentProvider()) {
            // Flag accounts authorized seven or more days ago
            if(!this.tokenExpired && System.currentTimeMillis() - bound.updateTime >= 604800000L) {
                // Checked only while the flag is still false, so once set it stays set.
                this.tokenExpired = true;
            }
            return;
        }

        // Reached when nothing is bound or the bound provider differs; sign-in starts with false
        // here, while the toggle passes true.
        this.showSignIn(false);
    }

    @Override  // unnamed.BaseCloudSyncView
    public final int getLayoutRes() {
        return R.layout.sync_view_cloud_sync_dropbox;
    }

    @Override  // unnamed.BaseCloudSyncView
    public final ProviderType getProviderType() {
        return this.presenter.currentProvider();
    }

    @Override  // unnamed.BaseCloudSyncView
    public final void save() {
        // A requested reset wins over pendingAccount. With neither, the stored account is left as
        // is, but finishSetup still runs.
        if(this.resetRequested) {
            CloudSyncStore.setSyncAccount(null);
        }
        else {
            CloudSyncAccount account = this.pendingAccount;
            if(account != null) {
                CloudSyncStore.setSyncAccount(account);
            }
        }

        this.finishSetup();
    }

    @Override  // unnamed.BaseCloudSyncView
    public final void bindViews() {
        View layoutRoot = this.rootView;
        if(layoutRoot == null) {
            layoutRoot = null;
        }

        this.accountLayout = layoutRoot.findViewById(R.id.layout_account);
        View avatarRoot = this.rootView;
        if(avatarRoot == null) {
            avatarRoot = null;
        }

        this.avatarView = (ImageView)avatarRoot.findViewById(R.id.iv_avatar);
        View nameRoot = this.rootView;
        if(nameRoot == null) {
            nameRoot = null;
        }

        this.nameView = (TextView)nameRoot.findViewById(R.id.tv_name);
        View emailRoot = this.rootView;
        if(emailRoot == null) {
            emailRoot = null;
        }

        this.emailView = (TextView)emailRoot.findViewById(R.id.tv_email);
    }

    @Override  // unnamed.BaseCloudSyncView
    public final void onToggleClick() {
        if(this.boundAccount != null) {
            // The flag is set before bindAccount(null), so the enable check there still yields
            // true and the action stays usable after unbinding.
            this.resetRequested = true;
            // Only the controller's authorization is cleared here; the store changes when save
            // runs.
            this.presenter.clearAuthorization();
            this.bindAccount(null);
            return;
        }

        // Clearing the flag means a later save writes pendingAccount, if any, rather than clearing
        // the store.
        this.resetRequested = false;
        this.showSignIn(true);
    }

    /**
     * Hides the account and sync panels, shows the sign-in panel, then passes z to the
     * controller's startAuthorization.
     */
    public final void showSignIn(boolean z) {
        View layout = this.accountLayout;
        if(layout == null) {
            layout = null;
        }

        layout.setVisibility(View.GONE);
        View syncPanelView = this.syncPanel;
        if(syncPanelView == null) {
            syncPanelView = null;
        }

        syncPanelView.setVisibility(View.GONE);
        View signInPanelView = this.signInPanel;
        if(signInPanelView == null) {
            signInPanelView = null;
        }

        signInPanelView.setVisibility(View.VISIBLE);
        this.presenter.startAuthorization(z);
    }

    public final void bindAccount(CloudSyncAccount cloudSyncAccount) {
        TextView actionText;
        // boundAccount is set first because the enable check further down reads it.
        this.boundAccount = cloudSyncAccount;
        String s = cloudSyncAccount == null ? null : cloudSyncAccount.email;
        if(cloudSyncAccount == null) {
            String name = null;
            TextView tv = this.nameView;
            if(tv == null) {
                tv = null;
            }

            tv.setText(name);
            TextView tv1 = this.emailView;
            if(tv1 == null) {
                tv1 = null;
            }

            tv1.setText(name);
        }
        else {
            TextView tv2 = this.nameView;
            if(tv2 == null) {
                tv2 = null;
            }

            tv2.setText(cloudSyncAccount.name);
            TextView tv3 = this.emailView;
            if(tv3 == null) {
                tv3 = null;
            }

            tv3.setText(cloudSyncAccount.email);
        }

        // Null or empty email hides the email line; for an account with email "" the text becomes
        // null and the view GONE.
        if(TextUtils.isEmpty(s)) {
            TextView tv4 = this.emailView;
            if(tv4 == null) {
                tv4 = null;
            }

            tv4.setText(null);
            TextView tv5 = this.emailView;
            if(tv5 == null) {
                tv5 = null;
            }

            tv5.setVisibility(View.GONE);
        }
        else {
            TextView tv6 = this.emailView;
            if(tv6 == null) {
                tv6 = null;
            }

            tv6.setText(s);
            TextView tv7 = this.emailView;
            if(tv7 == null) {
                tv7 = null;
            }

            tv7.setVisibility(View.VISIBLE);
        }

        RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        String s1 = cloudSyncAccount == null ? null : cloudSyncAccount.avatarUrl;
        if(s1 == null) {
            // A missing avatar URL becomes an empty string, so a request still reaches
            // CloudAvatarTarget, which shows the default icon when no usable drawable arrives.
            s1 = "";
        }

        // The same CircleCrop instance is reused for every bind.
        RequestBuilder<Drawable> request = requestManager.as(Drawable.class).load(s1).transform(this.imageOptions);
        ImageView imageView = this.avatarView;
        if(imageView == null) {
            imageView = null;
        }

        // A new target is built on each bind; Glide's into clears any earlier request on the same
        // ImageView.
        request.into(new CloudAvatarTarget(this, imageView));
        View action = this.actionView;
        if(action == null) {
            action = null;
        }

        boolean z = false;
        // Example: after a reset, the account is null but resetRequested is true, so the action
        // stays enabled; with neither a bound account nor a reset, it is disabled.
        if(this.resetRequested || this.boundAccount != null) {
            z = true;
        }

        action.setEnabled(z);
        // The icon and label match onToggleClick's branches: with no account the button
        // authorizes, and with a bound account it resets.
        if(cloudSyncAccount == null) {
            MaterialButton tv8 = this.actionButton;
            if(tv8 == null) {
                tv8 = null;
            }

            tv8.setIconResource(R.drawable.sync_add_circle_24);
            TextView tv9 = this.actionButton;
            actionText = tv9 == null ? null : tv9;
            actionText.setText(R.string.sync_label_sync_account_authorize);
            return;
        }

        MaterialButton tv10 = this.actionButton;
        if(tv10 == null) {
            tv10 = null;
        }

        tv10.setIconResource(R.drawable.sync_cancel_24);
        TextView tv11 = this.actionButton;
        actionText = tv11 == null ? null : tv11;
        actionText.setText(R.string.sync_label_sync_account_reset);
    }

    /**
     * The sign-in's result: an account is kept as pendingAccount (saved by save()) and shown. The
     * sign-in's progress hides in every outcome; the error text shows only with an error.
     */
    public final Unit onAccountResult(AccountResult result) {
        Exception error = result.error;
        CloudSyncAccount account = result.account;
        // A returned account is shown and held for save even when an error comes with it.
        if (account != null) {
            this.pendingAccount = account;
            this.bindAccount(account);
            this.syncPanel.setVisibility(View.VISIBLE);
        }

        if (error == null) {
            this.accountLayout.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
            this.signInPanel.setVisibility(View.GONE);
        } else {
            // With an error, the account layout stays visible only if the result also carried an
            // account.
            this.accountLayout.setVisibility(account == null ? View.GONE : View.VISIBLE);
            this.errorLayout.setVisibility(View.VISIBLE);
            this.signInPanel.setVisibility(View.GONE);
            // The text comes from the result's getErrorMessage.
            this.errorText.setText(result.getErrorMessage());
        }

        return Unit.INSTANCE;
    }
}
