/*
 * Keeps the key's app list and the chip row in step: each app gets a closable chip placed before
 * the add chip, and closing a chip drops its app too. Tapping the add chip registers this holder
 * with the fragment's listeners and opens the picker. The picked app comes back through
 * onActivityResult and is added unless the list already holds an equal one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.AssociatedApp;
import app.dalsatix.passstore.module.keyedit.PackageDetailInfo;
import app.dalsatix.passstore.module.util.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import toolkit.ui.widget.viewgroup.FlowLayout;

/**
 * The apps of the login form (layout_apps): a chip per app, whose close icon removes it, and an
 * add chip that picks an installed app (SearchFragment, request REQUEST_APP, extra "app").
 */
public final class AppListHolder implements RegistryListener {
    public static final int REQUEST_APP = 102;

    public final KeyEditFragment host;
    public FlowLayout container;
    public List<AssociatedApp> apps;
    public TagChip addChip;

    public AppListHolder(KeyEditFragment host) {
        this.host = host;
    }

    public final void addAppView(AssociatedApp app) {
        TagChip chip = ChipFactory.INSTANCE.createCloseChip(container.getContext());
        chip.setEllipsize(TextUtils.TruncateAt.END);
        // Falls back to the package name when the app has no name.
        chip.setText(TextUtils.isEmpty(app.name) ? app.packageName : app.name);
        chip.setTag(app);
        // Removes the first list entry equal to this chip's app, then the chip's own view.
        chip.setOnCloseIconClickListener(view -> {
            if (apps != null) {
                apps.remove(app);
            }
            container.removeView(view);
        });
        // New chips go just before the add chip when it exists; with three children including the
        // add chip, position becomes 2.
        int position = container.getChildCount();
        if (addChip != null) {
            position--;
        }
        container.addView(chip, position);
    }

    /**
     * Puts the add chip at the end of the row, once.
     */
    public final void refresh() {
        if (addChip == null) {
            addChip = ChipFactory.INSTANCE.createAddChip(container.getContext());
            addChip.setText(R.string.label_app_add);
            addChip.setOnClickListener(view -> pickApp());
            container.addView(addChip);
        }
    }

    public final void pickApp() {
        // Registered at most once, under the list's lock, so repeated taps leave a single
        // registration.
        synchronized (host.listeners.listeners) {
            if (!host.listeners.listeners.contains(this)) {
                host.listeners.listeners.add(this);
            }
        }
        host.startActivityForResult(FragmentActivity.createIntent(host.requireContext(), SearchFragment.class), REQUEST_APP);
    }

    /**
     * The picked app joins the key's apps, once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_APP || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        PackageDetailInfo info = data.getParcelableExtra("app");
        if (info == null) {
            return;
        }
        AssociatedApp app = new AssociatedApp(info.packageName);
        app.name = info.title;
        // The list is created on the first pick when none was set.
        if (apps == null) {
            apps = new ArrayList<>();
        }
        if (!apps.contains(app)) {
            apps.add(app);
            addAppView(app);
        }
    }
}
