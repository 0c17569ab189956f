/*
 * Shows the password history of one cached key as rows. onArgumentsReady looks the key up by the
 * keyId argument, and onViewCreated builds one masked row per past password. The tap listener of
 * each row copies that row's password. An empty-state text shows when there is no history.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.List;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.AppLottieView;
import toolkit.ui.widget.CheckableImageButton;

/**
 * The passwords a key had before (argument keyId), newest first, each masked behind its eye
 * button; a tap copies one.
 */
public final class PasswordFragment extends BaseFragment {
    public KeyEntity key;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_password_history;
    }

    @Override
    public String getToolbarTitle() {
        return ResourceHelper.getString(R.string.label_password_history);
    }

    @Override
    public void onArgumentsReady(Bundle arguments) {
        String keyId = arguments.getString("keyId");
        // The id arrives as a string and is parsed with Long.valueOf, so a non-numeric id throws.
        // A missing id, or one not in the cache, leaves key null.
        key = keyId == null ? null : AccountStateHolder.accountState.settings.cache.items.get(Long.valueOf(keyId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout rows = view.findViewById(R.id.layout_items);
        List<String> history = key != null ? key.getBean().passwordHistory : null;
        view.findViewById(R.id.tv_empty).setVisibility(history == null || history.isEmpty() ? View.VISIBLE : View.GONE);
        // Only null returns here; an empty list just runs the loop zero times.
        if (history == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        int accent = ThemeManager.ThemeHolder.getState().accentColor;
        String label = ResourceHelper.getString(R.string.label_password);
        // Walks the list from its end, so the last stored entry becomes the first row.
        for (int i = history.size() - 1; i >= 0; i--) {
            String password = history.get(i);
            View row = inflater.inflate(R.layout.item_preview_row, rows, false);
            BiometricIconHelper.attach(row);
            ((TextView) row.findViewById(R.id.tv_label)).setText(ResourceHelper.getFormatted(R.string.label_key_format, label));
            AppLottieView copyIcon = row.findViewById(R.id.ic_copy);
            copyIcon.setImageTintList(ColorStateList.valueOf(accent));
            CheckableImageButton eye = row.findViewById(R.id.ic_pwd);
            eye.setImageTintList(ColorStateList.valueOf(accent));
            // bind starts the row masked and makes the eye button toggle this password.
            PasswordVisibility.INSTANCE.bind(eye, row.findViewById(R.id.tv_value), password);
            // The whole row, not only the copy icon, takes the tap.
            row.setOnClickListener(new CopyClickListener(copyIcon, password, label));
            rows.addView(row);
        }
    }
}
