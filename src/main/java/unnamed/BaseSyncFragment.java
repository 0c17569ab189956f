package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cloudsync.core.model.CloudSyncAccount;

/**
 * A storage's setup page, shown inside ProviderDialog (a view, not an androidx Fragment): its
 * layout is inflated and bound, the stored account loaded into it, and save() stores the account
 * the page describes, then calls finishSetup().
 */
public abstract class BaseSyncFragment {
    public final Context context;
    public View rootView;
    /** The stored account when the page was loaded, of whatever storage. */
    public CloudSyncAccount currentAccount;
    /** The account the page shows, or null when it shows none. */
    public CloudSyncAccount boundAccount;
    /** Told when save() has stored the account. */
    public Runnable finishListener;

    public BaseSyncFragment(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract ProviderType getProviderType();

    public abstract void bindViews();

    public abstract void loadAccount();

    public abstract void save();

    public abstract void clearFields();

    /** Inflates the page into the parent's layout parameters and binds its views. */
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        bindViews();
        return rootView;
    }

    public void finishSetup() {
        if (finishListener != null) {
            finishListener.run();
        }
    }
}
