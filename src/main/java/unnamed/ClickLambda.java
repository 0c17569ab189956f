package unnamed;

import android.content.Context;
import android.view.View;

import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.button.MaterialButton;

/**
 * A click listener whose kind picks the action; the types of primary and secondary depend on it.
 * ActionClickListener's case 10 is this.
 */
public final class ClickLambda implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ClickLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * 10: the edit button of a TagFilterDialog (secondary) opens the tag management screen.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 10: {
                final Context context = (Context) primary;
                final TagFilterDialog dialog = (TagFilterDialog) secondary;
                context.startActivity(FragmentActivity.createIntent(
                        context, TagEditFragment.class));
                // delay 2 sec
                final MaterialButton editButton = dialog.editButton;
                // The runnable runs 2000 ms after the edit screen is started.
                editButton.postDelayed(
                        new ShowIconRunnable(22, dialog),
                        2000L
                );
                break;
            }
            default:
                break;
        }
    }
}
