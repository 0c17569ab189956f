/*
 * A Robolectric test that runs the input method on another app's text field. setUp makes a fresh
 * vault with one login for Forms.APP. The test places the field's input connection in the service
 * by reflection, starts the input view for that package, and waits for the key list to show that
 * one login. Clicking the row, then the preview's username and password buttons, replaces the
 * field's text each time: "old text" becomes "alice", then "alice-pass".
 */
package app.dalsatix.passstore.module.filling;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.input.AppKeyboardView;
import app.dalsatix.passstore.module.input.SoftKeyboard;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The keyboard as the system runs it: started on another app's field, it types a key's account and
 * password into that field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class SoftKeyboardTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = Forms.freshVault();
        Forms.storeLogin(Forms.APP, "alice", "alice-pass");
    }

    @After
    public void tearDown() {
        Forms.closeVault();
    }

    private static void layOut(View view) {
        // 720 px wide exactly and up to 1280 px high; without a measure and layout the list has no
        // child rows to click.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
    }

    @Test
    public void aKeysAccountAndPasswordAreTypedIntoTheFocusedField() throws Exception {
        SoftKeyboard keyboard = Robolectric.setupService(SoftKeyboard.class);
        // The focused field of another app, which the system connects the keyboard to.
        EditText field = new EditText(context);
        field.setText("old text");
        EditorInfo info = new EditorInfo();
        // The package name matches the stored login's app, so the list holds exactly one key.
        info.packageName = Forms.APP;
        Field connection = InputMethodService.class.getDeclaredField("mStartedInputConnection");
        connection.setAccessible(true);
        // No system binds the keyboard here, so the started input connection is set directly to
        // the EditText's own connection.
        connection.set(keyboard, field.onCreateInputConnection(info));
        AppKeyboardView view = (AppKeyboardView) keyboard.onCreateInputView();
        keyboard.onStartInputView(info, false);
        // The keys load off the main thread, so the test waits until the adapter holds the single
        // login.
        Forms.waitFor(() -> view.keyAdapter.getItemCount() == 1);

        layOut(view);
        view.keyList.getChildAt(0).performClick();
        // Laid out again so the preview shown by the row click gets a size before its buttons are
        // clicked.
        layOut(view);
        view.previewLayout.findViewById(R.id.layout_username).performClick();
        assertEquals("alice", field.getText().toString());
        view.previewLayout.findViewById(R.id.layout_password).performClick();
        assertEquals("alice-pass", field.getText().toString());
    }
}
