/*
 * Click handler for a key entry dialog. The constructor used picks the action, since both take the
 * same three values in a different order. Mode 0, from the context-first constructor, opens
 * KeyEditFragment inside a FragmentActivity with the key's id under "keyId", then dismisses the
 * dialog. Mode 1 first dismisses the dialog, then shows a list dialog of the label_key_more_values
 * items, whose clicks go to an ItemClickHandler for the same key.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.util.FragmentActivity;

public final class KeyEntryClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final KeyEntity keyEntity;
    public final Dialog dialog;


    public KeyEntryClickListener(final Context context, final KeyEntity keyEntity, final Dialog dialog) {
        this.mode = 0;
        this.context = context;
        this.keyEntity = keyEntity;
        this.dialog = dialog;
    }

    public KeyEntryClickListener(final Dialog dialog, final Context context, final KeyEntity keyEntity) {
        this.mode = 1;
        this.dialog = dialog;
        this.context = context;
        this.keyEntity = keyEntity;
    }

    @Override public final void onClick(final View it) {
        switch (this.mode) {
            case 0: {
                final KeyPreviewDialogs previewDialogs = KeyPreviewDialogs.instance;

                KeyEditFragment.INSTANCE1.getClass();
                final var bundle = new Bundle();
                bundle.putString("keyId", this.keyEntity.getId());
                final var intent = FragmentActivity.createIntent(this.context, KeyEditFragment.class, bundle, FragmentActivity.class);
                this.context.startActivity(intent);
                // The dialog is dismissed only after the edit screen is started.
                this.dialog.dismiss();

                break;
            }
            default: {

                final KeyPreviewDialogs previewDialogs = KeyPreviewDialogs.instance;

                this.dialog.dismiss();
                final var builder = AppDialogBuilder.create(this.context);
                // Handler kind 3 holds the context and this key, so a chosen item acts on this
                // entry.
                final var handler = new ItemClickHandler(3, this.context, this.keyEntity);
                final var params = ((AlertBuilderWrapper) builder.alertBuilder).params;
                // The list labels come from a resource array, so their order sets the positions
                // the handler receives.
                final var items = builder.context.getResources().getTextArray(R.array.label_key_more_values) ;
                params.items = items;
                params.listener = handler;

                builder.show();
            }
        }


    }

}
