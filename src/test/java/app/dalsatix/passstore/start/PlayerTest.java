/*
 * Tests the step player under Robolectric against two activities defined here, and checks the
 * screens it prints. First builds its screen in code: a greeting, a name field, and buttons that
 * greet, open Second, show a dialog, start a content picker for a result, relabel the greeting,
 * and post work that re-posts itself. Second shows one line of text. player() registers both
 * activities with the shadow package manager, makes a fresh screenshot folder, and points the
 * launch at First. Each test plays a list of steps, then searches the printed text and checks the
 * failed-step count.
 */
package app.dalsatix.passstore.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays steps on two small activities of its own (registered at run time, not in the manifest). */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Supplies the screenshot folder and the file that the picker answers with; JUnit deletes it
     * after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    public static class First extends Activity {
        private TextView greeting;
        /**
         * Counts the onUserInteraction calls; the second test reads it to show that a click
         * arrives as a real touch.
         */
        int interactions;

        @Override protected void onCreate(Bundle state) {
            super.onCreate(state);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            greeting = new TextView(this);
            greeting.setText("Hello");
            EditText name = new EditText(this);
            name.setHint("Name");
            layout.addView(greeting);
            layout.addView(name);
            // The field is read at click time, so after "type Name Bob" a click prints "Hello
            // Bob".
            layout.addView(button("Greet", () -> greeting.setText("Hello " + name.getText())));
            layout.addView(button("Next", () -> startActivity(new Intent(this, Second.class))));
            layout.addView(button("Ask", () -> new AlertDialog.Builder(this).setMessage("Sure?")
                    .setPositiveButton("Yes", (dialog, which) -> greeting.setText("Sure")).show()));
            // Two buttons share the text "Pick": "click Pick" hits this one, which opens the
            // picker, and "click Pick @2" hits the next one.
            layout.addView(button("Pick", () -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 7)));
            layout.addView(button("Pick", () -> greeting.setText("Second pick")));
            // Each run invalidates the greeting and posts itself again, so the main looper is
            // never idle; a step must still return, and "wait 1" must still move the clock by
            // exactly one second.
            Runnable spin = new Runnable() {
                @Override public void run() {
                    greeting.invalidate(); // asks for a frame, as an animation does
                    greeting.post(this); // and for itself again at once, for ever
                }
            };
            layout.addView(button("Spin", () -> greeting.post(spin)));
            setContentView(layout);
        }

        @Override public void onUserInteraction() {
            interactions++;
        }

        @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // data is only read on RESULT_OK; a "back" out of the picker lands on "Not picked".
            greeting.setText(resultCode == RESULT_OK ? "Picked " + data.getData().getPath() : "Not picked");
        }

        @Override public boolean onCreateOptionsMenu(Menu menu) {
            menu.add("Settings");
            return true;
        }

        /**
         * Any menu item sets the greeting, so "menu Settings" can be checked by the text
         * "Settings".
         */
        @Override public boolean onOptionsItemSelected(MenuItem item) {
            greeting.setText("Settings");
            return true;
        }

        private Button button(String text, Runnable action) {
            Button button = new Button(this);
            button.setText(text);
            button.setOnClickListener(v -> action.run());
            return button;
        }
    }

    public static class Second extends Activity {
        @Override protected void onCreate(Bundle state) {
            super.onCreate(state);
            TextView text = new TextView(this);
            text.setText("Second");
            setContentView(text);
        }
    }

    /**
     * Holds the player's output; the PrintStream flushes automatically, so toString() sees every
     * printed line.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private File shots;

    private Player player() throws Exception {
        // Neither activity is in the manifest, so both are added to the shadow package manager
        // before any intent resolves to them.
        for (Class<?> type : Arrays.asList(First.class, Second.class)) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addActivityIfNotPresent(new ComponentName(RuntimeEnvironment.getApplication(), type));
        }
        shots = folder.newFolder();
        // launcherIntent is overridden so that play starts First; NEW_TASK is needed because the
        // intent is started from the application context rather than an activity.
        return new Player(new PrintStream(bytes, true), shots) {
            @Override protected Intent launcherIntent() {
                return Intent.makeMainActivity(new ComponentName(RuntimeEnvironment.getApplication(), First.class))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        };
    }

    @Test
    public void playsStepsAndFollowsActivities() throws Exception {
        Player player = player();
        // The comment line takes no step number, so "type Name Bob" is 01 and "click Next" is 03;
        // only "click Missing", step 08, fails.
        int failed = player.play(Arrays.asList(
                "# a comment", "type Name Bob", "click Greet", "click Next", "back", "click Ask", "click Yes", "menu Settings", "click Missing"));
        String out = bytes.toString();
        // Each assertion gets the whole output as its message, so a failure shows what was
        // printed.
        assertEquals(out, 1, failed);
        assertTrue(out, out.contains("TextView \"Hello Bob\""));
        assertTrue(out, out.contains("== 03 click Next\nactivity " + Second.class.getName()));
        assertTrue(out, out.contains("== 04 back\nactivity " + First.class.getName()));
        assertTrue(out, out.contains("dialog\n"));
        assertTrue(out, out.contains("== 06 click Yes\nactivity " + First.class.getName() + "\n  TextView \"Sure\""));
        assertTrue(out, out.contains("== 07 menu Settings\nactivity " + First.class.getName() + "\n  TextView \"Settings\""));
        assertTrue(out, out.contains("!! step failed: nothing on screen is \"Missing\""));
        // A screenshot is named by step number and first word: step 05 "click Ask" is written as
        // "05-click.png", with the dialog open.
        assertTrue(new File(shots, "05-click.png").length() > 0);
    }

    /**
     * A tap is a touch that the activity sees as the user's; the second of two same-named views is
     * named @2; a picker covers the app until pick or back answers it; work that re-posts itself at
     * once and asks for frames neither holds a step nor moves the clock on past its second.
     */
    @Test
    public void tapsAsAFingerAndAnswersAPicker() throws Exception {
        File picked = folder.newFile("list.csv");
        Player player = player();
        // Step 03 opens the picker. Step 04 "home" fails while the picker covers the app, step 05
        // answers with the file, step 06 opens the picker again, and "back" closes it without an
        // answer, so failed is 1.
        int failed = player.play(Arrays.asList("click Spin", "click Pick @2", "click Pick", "home", "pick " + picked, "click Pick", "back"));
        String out = bytes.toString();
        assertEquals(out, 1, failed);
        assertTrue(out, out.contains("== 02 click Pick @2\nactivity " + First.class.getName() + "\n  TextView \"Second pick\""));
        assertTrue(out, out.contains("== 03 click Pick\n   (outside the app: Intent { act=android.intent.action.GET_CONTENT typ=*/* })\n(in the background"));
        assertTrue(out, out.contains("== 04 home\n!! step failed: the app is not in front"));
        assertTrue(out, out.contains("TextView \"Picked " + picked.getPath() + "\""));
        assertTrue(out, out.contains("TextView \"Not picked\""));
        // Spin, Pick @2, Pick, Pick: the touches the activity saw while it was in front.
        assertEquals(4, ((First) player.topActivity()).interactions);
        // step is called directly with number 8, after the seven played steps, while the Spin work
        // is still re-posting itself.
        long before = SystemClock.uptimeMillis();
        player.step(8, "wait 1");
        assertEquals(1000, SystemClock.uptimeMillis() - before);
    }
}
