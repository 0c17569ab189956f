package unnamed;

import android.content.Context;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.security.SecureRandom;

import app.dalsatix.passstore.R;

/**
 * Rolls five six-sided dice with a secure random source, as for picking one word from a Diceware
 * list. "Roll again" rolls anew and keeps the dialog open.
 */
public final class DiceDialog {
    public static final int DICE = 5;
    public final SecureRandom random = new SecureRandom();
    public final AlertDialog dialog;

    public DiceDialog(Context context) {
        this.dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.title_setting_dice)
                .setMessage(roll())
                .setPositiveButton(R.string.word_close, null)
                .setNeutralButton(R.string.label_dice_roll_again, null)
                .create();
        // Set once shown, so the button rolls again instead of closing the dialog.
        this.dialog.setOnShowListener(d -> {
            Button again = this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            again.setOnClickListener(v -> this.dialog.setMessage(roll()));
        });
    }

    /**
     * The five faces, 1 to 6 each, separated by spaces.
     */
    public String roll() {
        StringBuilder faces = new StringBuilder();
        for (int i = 0; i < DICE; i++) {
            if (i > 0) {
                faces.append(' ');
            }
            faces.append(1 + random.nextInt(6));
        }
        return faces.toString();
    }
}
