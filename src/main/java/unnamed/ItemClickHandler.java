/*
 * Turns a pick in a list dialog into a second dialog that asks for confirmation. The handler holds
 * the dialog kind, the context that builds the confirm and the key it acts on. The key goes to a
 * KeyDeleteClickListener attached to the OK button, together with whether the action archives or
 * deletes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import toolkit.ui.theme.ThemeManager;

/**
 * A pick in a list dialog. Kind 3 is the "more" list of one key (label_key_more_values): 0
 * archives the key and 1 deletes it, each after a confirm.
 */
public final class ItemClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final KeyEntity key;

    public ItemClickHandler(int kind, Context context, KeyEntity key) {
        this.kind = kind;
        this.context = context;
        this.key = key;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3: {
                // Any pick other than 0 counts as delete, not only 1.
                boolean recycle = which == 0;
                AppDialogBuilder builder = AppDialogBuilder.create(context);
                // The archive and delete messages are plural resources, resolved here for a count
                // of one key.
                builder.setMessage(ResourceHelper.getQuantityString(recycle ? R.plurals.label_key_archive_confirm : R.plurals.label_key_delete_confirm, 1, 1));
                builder.setIconResId(recycle ? R.drawable.twotone_archive_24 : R.drawable.twotone_delete_24);
                ((AlertBuilderWrapper) builder.alertBuilder).params.tint = ThemeManager.ThemeHolder.getState().accentColor;
                builder.setNegativeButton(R.string.word_cancel);
                // One listener class serves both actions; the recycle flag passed with the key
                // tells it whether to archive or delete.
                builder.setPositiveButton(R.string.word_ok, new KeyDeleteClickListener(key, recycle));
                builder.show();
                break;
            }
            // Every kind other than 3 is ignored.
            default:
                break;
        }
    }
}
