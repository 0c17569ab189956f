/*
 * Closes an archived key's preview after handing the key, as a one-element list, to the account
 * settings' deleteKeys with false.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.dalsatix.passstore.model.database.table.KeyEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;

/**
 * The preview's button of an archived key: takes the key out of the archive, then closes the
 * preview.
 */
public final class UnarchiveClickListener implements View.OnClickListener {
    public final KeyEntity entity;
    public final Dialog dialog;

    public UnarchiveClickListener(KeyEntity entity, Dialog dialog) {
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Runs on the io scheduler and returns to the main thread. There the dialog is dismissed
        // on success and on error alike, so the preview always closes.
        AccountStateHolder.accountState.settings.deleteKeys(Collections.singletonList(entity), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keys -> dialog.dismiss(), error -> dialog.dismiss());
    }
}
