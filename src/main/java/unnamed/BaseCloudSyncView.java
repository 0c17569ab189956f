package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dalsatix.passstore.R;

import com.google.android.material.button.MaterialButton;

/**
 * The setup page of a storage one signs in to: the storage's own account layout (getLayoutRes)
 * inside a frame with a note on where the data goes (syncPanel), the sign-in's progress
 * (signInPanel), its error (errorLayout) and the button that signs in or resets (actionButton,
 * which calls onToggleClick). actionView is the dialog's Save, enabled only when there is
 * something to save. Some callers know it as CloudAccountPanel.
 */
public abstract class BaseCloudSyncView extends BaseSyncFragment {
    public View syncPanel;
    public View signInPanel;
    public View errorLayout;
    public TextView errorText;
    public MaterialButton actionButton;
    public View actionView;

    public BaseCloudSyncView(Context context) {
        super(context);
    }

    public abstract int getLayoutRes();

    public abstract void onToggleClick();

    @Override
    public final int getLayoutId() {
        return R.layout.sync_view_cloud_account;
    }

    @Override
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        FrameLayout content = rootView.findViewById(R.id.layout_content);
        LayoutInflater.from(context).inflate(getLayoutRes(), content, true);
        syncPanel = rootView.findViewById(R.id.layout_sync);
        signInPanel = rootView.findViewById(R.id.layout_sign_in);
        errorLayout = rootView.findViewById(R.id.layout_error);
        errorText = rootView.findViewById(R.id.tv_error);
        actionButton = rootView.findViewById(R.id.btn_sync_action);
        actionButton.setOnClickListener(v -> onToggleClick());
        bindViews();
        return rootView;
    }

    /** The page has no fields to clear. */
    @Override
    public void clearFields() {
    }
}
