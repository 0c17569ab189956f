package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A button view's click reaches the dialog listener as the dialog button it stands for: id 0 as
 * positive, 1 as negative and any other id as neutral, always with the dialog it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogButtonListenerTest {

    @Test
    public void buttonIdsMapToDialogButtons() {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), R.style.Theme_AppCompat_Light)).create();
        List<Integer> which = new ArrayList<>();
        List<DialogInterface> dialogs = new ArrayList<>();
        DialogInterface.OnClickListener listener = (d, w) -> {
            dialogs.add(d);
            which.add(w);
        };
        View button = new View(dialog.getContext());
        for (int id : new int[] {0, 1, 2, 7}) {
            new DialogButtonListener(listener, dialog, id).onClick(button);
        }
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEUTRAL), which);
        assertEquals(List.of(dialog, dialog, dialog, dialog), dialogs);
    }
}
