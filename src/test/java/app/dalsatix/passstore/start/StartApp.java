package app.dalsatix.passstore.start;

import static org.junit.Assert.fail;

import android.os.SystemClock;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command: runs the app under Robolectric, launched from its launcher activity, and plays
 * the steps of a file, printing the screen and writing a screenshot after each step.
 *
 * <pre>
 * mvn -B -q test -Dtest=StartApp -Dsteps=path/to/steps.txt [-Dshots=target/start]
 * </pre>
 *
 * One step a line, '#' starts a comment:
 * <pre>
 * click TEXT-OR-ID [@N]     tap (a touch down and up) the view on screen with that text, id name or
 *                           content description; @N: the Nth of them; one out of sight is scrolled in
 * longclick TEXT-OR-ID [@N] long-press it
 * type ID-OR-HINT TEXT      set the text of a field found by id name or hint ("quote" a hint with spaces)
 * back                      the back key (to an outside screen, a dialog or popup first): a picker
 *                           closes without an answer
 * pick PATH                 the picker the app opened (documents, pictures, folders) answers with PATH
 * browser                   the browser the app opened loads its address and hands the app the
 *                           redirect it ends at (a sign-in)
 * enroll                    a finger is enrolled on the device's fingerprint sensor
 * account USER TOKEN NAME   the device gets a Microsoft account (TOKEN: one the OneDrive stand-in printed)
 * menu TITLE-OR-ID          choose an options-menu item
 * home                      the home key: the app goes to the background
 * return                    bring the app back from the background
 * wait SECONDS              let the clock run that long (any other step: one second)
 * launch                    tap the app's icon (brings back the running app, or starts it if closed)
 * restart                   finish all activities and launch again (same process)
 * </pre>
 * The manifest's providers are created before the launch, as on a device (the process lifecycle
 * starts with them). A screen outside the app (a picker, the browser) covers the app until a step
 * answers it.
 * A step that finds nothing prints a "!! step failed" line and the run goes on; an exception from
 * the app prints its stack trace and ends the run. The test fails if any step failed.
 */
@RunWith(RobolectricTestRunner.class)
// The app's classes that read the clock run against Robolectric's, so that the app sees one clock.
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = {"unnamed", "app.dalsatix.passstore.module.setting",
        "app.dalsatix.passstore.model.bean", "app.cloudsync.database", "toolkit.ui"})
public class StartApp {

    @Test
    public void start() throws Exception {
        String steps = System.getProperty("steps");
        List<String> lines = steps == null || steps.isEmpty() ? new ArrayList<>() : Files.readAllLines(new File(steps).toPath());
        File shots = new File(System.getProperty("shots", "target/start"));
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock shows today
        int failed = new Player(System.out, shots).play(lines);
        if (failed > 0) {
            fail(failed + " step(s) failed, see the lines starting with !!");
        }
    }
}
