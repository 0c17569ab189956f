package app.dalsatix.passstore.start;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.biometric.LocalBiometricSensor;
import app.dalsatix.passstore.FolderDocumentsProvider;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.identity.client.PublicClientApplication;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Runs the app under Robolectric as a user would: launches the launcher activity, then plays
 * steps (see {@link StartApp}), printing the screen and writing a screenshot after each one.
 *
 * <p>Keeps a stack of live activities, launches the ones the app starts (honouring CLEAR_TASK,
 * CLEAR_TOP, SINGLE_TOP and the singleTop/singleTask launch modes, passing results back) and
 * takes down the ones that finish. Each step lets one second of clock time pass on the main
 * looper (a wait step its own seconds), in 10 ms slices with a little real time for other
 * threads; frames come as the clock moves and don't move it on. Back on the last activity
 * finishes it, as Robolectric's Activity.onBackPressed does.
 *
 * <p>The host's part besides: the manifest's providers are created before the first launch; a tap
 * is a touch down and up dispatched to the view's window; an activity of another app (a picker,
 * the browser) covers the app until pick, back or browser answers it.
 */
public class Player {
    enum State { CREATED, RESUMED, PAUSED, STOPPED }

    static final class Entry {
        final ActivityController<? extends Activity> controller;
        Activity activity; // the controller's newest instance: a recreated screen is a new one
        final Activity resultTo; // the activity that asked for a result, or null
        final int requestCode;
        State state = State.CREATED;

        Entry(ActivityController<? extends Activity> controller, Activity resultTo, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.resultTo = resultTo;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final PrintStream out;
    private final File shots;
    private final List<Entry> stack = new ArrayList<>();
    private int toasts;
    private int failures;
    private boolean processStarted;
    /** The outside screen the app opened (a picker, the browser), until a step answers it, and the activity under it. */
    private IntentForResult outside;
    private Entry outsideOver;

    public Player(PrintStream out, File shots) {
        this.out = out;
        this.shots = shots;
        ShadowChoreographer.setPaused(true); // frames come as the clock moves (see runFor)
    }

    /** Launches the app, then plays the lines; returns the number of failed steps. */
    public int play(List<String> lines) {
        shots.mkdirs();
        for (File old : shots.listFiles((dir, name) -> name.matches("\\d+-\\w+\\.png"))) {
            old.delete();
        }
        if (!step(0, "launch")) {
            return failures;
        }
        int n = 1;
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (!step(n++, line)) {
                break;
            }
        }
        return failures;
    }

    /** Plays one step; false when the app threw (the run stops there, as after a crash). */
    public boolean step(int n, String line) {
        out.printf("== %02d %s%n", n, line);
        try {
            String error = perform(line);
            settle(line.startsWith("wait") ? 0 : 1000); // a wait has let its own time pass
            if (error != null) {
                failures++;
                out.println("!! step failed: " + error);
            }
            show(String.format("%02d-%s.png", n, line.split("\\s+")[0].replaceAll("\\W", "")));
            return true;
        } catch (Throwable t) {
            failures++;
            out.println("!! exception, the run stops here:");
            t.printStackTrace(out);
            return false;
        }
    }

    private String perform(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "click": return click(unquote(rest), false);
            case "longclick": return click(unquote(rest), true);
            case "type": return type(rest);
            case "back": return back();
            case "menu": return menu(unquote(rest));
            case "home": return home();
            case "return": return bringBack();
            case "wait":
                if (!rest.matches("\\d+(\\.\\d+)?")) {
                    return "wait needs a number of seconds";
                }
                settle((long) (Double.parseDouble(rest) * 1000), 5000);
                return null;
            case "launch": return launch();
            case "pick": return answer(Activity.RESULT_OK, rest);
            case "browser": return browser();
            case "enroll":
                LocalBiometricSensor.enroll();
                return null;
            case "account": {
                String[] account = rest.split("\\s+", 3);
                if (account.length < 3) {
                    return "account needs a user name, a token and a name";
                }
                PublicClientApplication.addDeviceAccount(account[0], account[2], account[1]);
                return null;
            }
            case "restart":
                for (Entry e : stack) {
                    e.activity.finish();
                }
                settle(0);
                return launch();
            default: return "unknown step \"" + words[0] + "\"";
        }
    }

    // ---- activities

    /**
     * Lets the clock run for the given milliseconds, in small slices, following activities. Threads
     * that are not Robolectric's (the io work of the app, such as deriving a key) get real time:
     * 1 ms a slice, and 4 ms a slice in the first five seconds of a wait step.
     */
    private void settle(long millis) throws Exception {
        settle(millis, 0);
    }

    private void settle(long millis, long patient) throws Exception {
        for (long t = 0; t < millis; t += 10) {
            runFor(10);
            follow();
            Thread.sleep(t < patient ? 4 : 1);
        }
        runFor(0);
        follow();
    }

    /**
     * Runs the main looper's tasks while the clock moves on by millis; at one instant it runs at most
     * a thousand, so that work that posts itself again at once can't hold the clock. Frames come as
     * the clock moves (the Choreographer is paused).
     */
    private static void runFor(long millis) {
        ShadowLooper looper = shadowMainLooper();
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            for (int n = 0; n < 1000 && !looper.isIdle(); n++) {
                // Activity.recreate's task (ActivityController.recreate) waits for the new window's
                // first frame without moving the clock: it alone gets the frame that is due at once,
                // and then frames as Robolectric gives them by default (each moves the clock a frame)
                Message next = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
                boolean recreate = next != null && next.getCallback() != null
                        && next.getCallback().getClass().getName().startsWith(ShadowActivity.class.getName());
                ShadowChoreographer.setPaused(!recreate);
                long frame = ShadowChoreographer.getNextVsyncTime() - SystemClock.uptimeMillis();
                if (recreate && frame > 0) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(frame));
                }
                looper.runOneTask();
            }
            long now = SystemClock.uptimeMillis();
            if (now >= end) {
                return;
            }
            long next = looper.getNextScheduledTaskTime().toMillis();
            // to the next task, or to the end when there is none (0) or a thousand did not clear this instant
            ShadowSystemClock.advanceBy(Duration.ofMillis((next > now ? Math.min(end, next) : end) - now));
        }
    }

    /** Launches the activities the app started and takes down the ones that finished. */
    private void follow() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            List<IntentForResult> started = new ArrayList<>();
            for (IntentForResult r; (r = nextStarted()) != null; ) {
                started.add(0, r); // Robolectric hands them out newest first
            }
            for (IntentForResult r : started) {
                start(r.intent, r.requestCode);
                changed = true;
            }
            for (Entry e : stack) {
                e.activity = e.controller.get();
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (i < stack.size() && stack.get(i).activity.isFinishing()) {
                    destroy(stack.get(i), true);
                    changed = true;
                }
            }
            runFor(0);
        }
    }

    private static IntentForResult nextStarted() {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        return ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult");
    }

    /** The intent a launcher sends when the app's icon is tapped. */
    protected Intent launcherIntent() {
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no activity with action MAIN and category LAUNCHER");
        }
        ActivityInfo info = found.get(0).activityInfo;
        return Intent.makeMainActivity(new ComponentName(info.packageName, info.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    private String launch() throws Exception {
        if (stack.isEmpty()) {
            if (!processStarted) {
                createProviders();
                processStarted = true;
            }
            start(launcherIntent(), -1);
            return null;
        }
        return top().state == State.STOPPED ? bringBack() : null; // the task comes to the front as it was
    }

    /** Starts an activity as Android would for this intent, honouring the usual launch flags. */
    private void start(Intent intent, int requestCode) throws Exception {
        PackageManager pm = app.getPackageManager();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = pm.resolveActivity(intent, 0);
            component = resolved == null ? null : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            out.println("   (outside the app: " + intent + (intent.getData() != null ? " " + intent.getDataString() : "") + ")");
            outside = new IntentForResult(intent, requestCode, null);
            outsideOver = top();
            if (outsideOver != null) {
                stop(outsideOver); // the outside screen covers the app until a step answers it
            }
            return;
        }
        outside = null;
        ActivityInfo info = pm.getActivityInfo(component, 0);
        String className = info.targetActivity != null ? info.targetActivity : component.getClassName();
        int flags = intent.getFlags();
        boolean reuse = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        Entry same = null;
        for (Entry e : stack) {
            if (e.activity.getClass().getName().equals(className) && !e.activity.isFinishing()) {
                same = e;
            }
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Entry e : stack) {
                e.activity.finish();
            }
        } else if (same != null && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE)) {
            while (top() != same) {
                top().activity.finish();
                destroy(top(), false);
            }
            if (!reuse) {
                same.activity.finish();
            }
        }
        if (same != null && same == top() && !same.activity.isFinishing() && reuse) {
            if (same.state == State.STOPPED) {
                same.controller.restart();
                same.state = State.PAUSED;
            }
            pause(same);
            same.controller.newIntent(intent);
            resume(same);
            return;
        }
        Entry previous = top();
        if (previous != null) {
            pause(previous);
        }
        Class<? extends Activity> type = Class.forName(className, true, getClass().getClassLoader()).asSubclass(Activity.class);
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), requestCode >= 0 && previous != null ? previous.activity : null, requestCode);
        stack.add(entry);
        entry.controller.create();
        if (entry.activity.isFinishing()) {
            return; // finished in onCreate: destroyed next, the previous one resumes
        }
        entry.controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        entry.state = State.RESUMED;
        if (previous != null) {
            stop(previous);
        }
    }

    private void pause(Entry e) {
        if (e.state == State.RESUMED) {
            e.controller.topActivityResumed(false).pause();
            e.state = State.PAUSED;
        }
    }

    private void stop(Entry e) {
        pause(e);
        if (e.state == State.PAUSED) {
            if (!e.activity.isFinishing()) {
                e.controller.saveInstanceState(new Bundle());
            }
            e.controller.stop();
            e.state = State.STOPPED;
        }
    }

    private void resume(Entry e) {
        if (e.state == State.STOPPED) {
            e.controller.restart(); // onRestart and onStart
        }
        if (e.state != State.RESUMED) {
            e.controller.resume().topActivityResumed(true);
            e.state = State.RESUMED;
        }
    }

    /** Takes down a finished activity; if it was in front, the one below comes back (with its result). */
    private void destroy(Entry e, boolean uncover) {
        boolean inFront = e == top() && e.state != State.STOPPED;
        pause(e);
        stack.remove(e);
        Entry below = top();
        if (uncover && inFront && below != null && !below.activity.isFinishing()) {
            ShadowActivity finished = shadowOf(e.activity);
            comeBack(below, e.resultTo == below.activity ? e.requestCode : -1, finished.getResultCode(), finished.getResultIntent());
        }
        stop(e);
        e.controller.destroy();
    }

    /** An activity comes back to the front, with the result it asked for (requestCode at least 0). */
    private void comeBack(Entry e, int requestCode, int resultCode, Intent data) {
        if (e.state == State.STOPPED) {
            e.controller.restart(); // onRestart and onStart
            e.state = State.PAUSED;
        }
        if (requestCode >= 0) {
            ReflectionHelpers.callInstanceMethod(Activity.class, e.activity, "dispatchActivityResult",
                    ClassParameter.from(String.class, null), ClassParameter.from(int.class, requestCode),
                    ClassParameter.from(int.class, resultCode),
                    ClassParameter.from(Intent.class, data), ClassParameter.from(String.class, "ACTIVITY_RESULT"));
        }
        resume(e);
    }

    /** Creates the manifest's content providers, as the device does when the app's process starts. */
    private void createProviders() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Class<? extends ContentProvider> type = Class.forName(provider.name).asSubclass(ContentProvider.class);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    // ---- outside screens

    /**
     * pick PATH / back: the picker the app opened answers, with PATH (a folder through the
     * documents provider when the folder picker asked, else the file) or cancelled; the app comes back.
     */
    private String answer(int resultCode, String path) {
        if (outside == null) {
            return "no outside screen is open";
        }
        Intent data = null;
        if (path != null) {
            File file = new File(unquote(path));
            if (!file.exists()) {
                return "no file " + file;
            }
            if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(outside.intent.getAction())) {
                FolderDocumentsProvider.install(file);
                data = new Intent().setData(FolderDocumentsProvider.treeUri());
            } else {
                data = new Intent().setData(Uri.fromFile(file));
            }
        }
        Entry over = outsideOver;
        int requestCode = outside.requestCode;
        outside = null;
        if (over != null && stack.contains(over)) {
            comeBack(over, requestCode, resultCode, data);
        }
        return null;
    }

    /** The browser opens the address the app gave it and hands the app the redirect it ends at. */
    private String browser() throws Exception {
        if (outside == null || outside.intent.getData() == null || !outside.intent.getDataString().startsWith("http")) {
            return "no browser page is open";
        }
        String address = outside.intent.getDataString();
        while (address.startsWith("http")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            if (code / 100 != 3 || location == null) {
                return "the page " + address + " answered " + code + " without a redirect";
            }
            address = location;
        }
        outside = null;
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return null;
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Finishes every activity, as when the app's process ends; a later play starts afresh. */
    public void close() throws Exception {
        for (Entry e : stack) {
            e.activity.finish();
        }
        settle(0);
    }

    /** The activity in front, or null. */
    public Activity topActivity() {
        Entry e = top();
        return e == null ? null : e.activity;
    }

    private String home() {
        Entry e = top();
        if (e == null || e.state != State.RESUMED) {
            return "the app is not in front";
        }
        e.controller.userLeaving();
        stop(e);
        return null;
    }

    private String bringBack() {
        Entry e = top();
        if (e == null || e.state != State.STOPPED) {
            return "the app is not in the background";
        }
        resume(e);
        return null;
    }

    // ---- steps on views

    /** click TEXT-OR-ID [@N]: a finger's tap, or long press, on the Nth view on screen that is TEXT-OR-ID. */
    private String click(String what, boolean longClick) {
        int nth = 1;
        Matcher numbered = Pattern.compile("(.*\\S)\\s+@(\\d+)").matcher(what);
        if (numbered.matches()) {
            what = unquote(numbered.group(1));
            nth = Integer.parseInt(numbered.group(2));
        }
        View view = onScreen(what, nth);
        if (view == null) {
            return "nothing on screen is \"" + what + "\"" + (nth > 1 ? " @" + nth : "");
        }
        // the touch goes to the nearest view that takes it: the view itself, a parent, or a list row
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            boolean takes = longClick ? v.isLongClickable() : v.isClickable();
            if (takes && !v.isEnabled()) {
                return "\"" + what + "\" is disabled";
            }
            if (takes || v.getParent() instanceof AdapterView) { // a row of a ListView, Spinner or menu popup
                tap(view, longClick);
                return null;
            }
        }
        return "\"" + what + "\" does not take a " + (longClick ? "long click" : "click");
    }

    /** The Nth view that is what and in sight; one out of sight is scrolled into it first, as a user would. */
    private View onScreen(String what, int nth) {
        for (int tries = 0; ; tries++) {
            List<View> found = matches(what, false);
            List<View> shown = new ArrayList<>();
            List<View> hidden = new ArrayList<>();
            for (View v : found) {
                (v.getGlobalVisibleRect(new Rect()) ? shown : hidden).add(v);
            }
            if (shown.size() >= nth) {
                return shown.get(nth - 1);
            }
            if (tries >= hidden.size()) {
                return null;
            }
            View next = hidden.get(tries);
            next.requestRectangleOnScreen(new Rect(0, 0, next.getWidth(), next.getHeight()), true);
            runFor(0);
        }
    }

    /** A touch down and up (after the long-press time for a long press) on the middle of the view's visible part. */
    private static void tap(View view, boolean longPress) {
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible); // in the coordinates of its window's root view
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, visible));
        if (longPress) {
            runFor(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 50);
        }
        root.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, visible));
    }

    private static MotionEvent touch(long downTime, int action, Rect where) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, where.exactCenterX(), where.exactCenterY(), 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return event;
    }

    /** type TARGET TEXT: TARGET is an id name or a hint, in quotes if it has spaces. */
    private String type(String rest) {
        String target;
        String text;
        if (rest.startsWith("\"") && rest.indexOf('"', 1) > 0) {
            target = rest.substring(1, rest.indexOf('"', 1));
            text = rest.substring(rest.indexOf('"', 1) + 1).trim();
        } else {
            String[] parts = rest.split("\\s+", 2);
            target = parts[0];
            text = parts.length > 1 ? parts[1] : "";
        }
        View view = find(target, true);
        if (view instanceof TextInputLayout) {
            view = ((TextInputLayout) view).getEditText();
        }
        if (!(view instanceof EditText)) {
            return "no text field \"" + target + "\" on screen";
        }
        EditText field = (EditText) view;
        field.requestFocus();
        field.setText(unquote(text));
        field.setSelection(field.getText().length());
        return null;
    }

    private String back() {
        if (outside != null) {
            return answer(Activity.RESULT_CANCELED, null); // the outside screen closes without an answer
        }
        List<View> windows = windows();
        Entry e = top();
        if (e == null || e.state != State.RESUMED) {
            return "the app is not in front";
        }
        if (!windows.isEmpty() && windows.get(0) != e.activity.getWindow().getDecorView()) {
            View window = windows.get(0); // a dialog or popup: the back key goes to it
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            e.activity.onBackPressed();
        }
        return null;
    }

    /** Chooses an options-menu item: from the toolbars on screen, else from the activity's options menu. */
    private String menu(String what) {
        Entry e = top();
        if (e == null || e.state != State.RESUMED) {
            return "the app is not in front";
        }
        List<Menu> menus = new ArrayList<>();
        collectToolbarMenus(e.activity.getWindow().getDecorView(), menus);
        for (Menu menu : menus) {
            MenuItem item = findItem(menu, what);
            if (item != null) {
                menu.performIdentifierAction(item.getItemId(), 0);
                return null;
            }
        }
        if (!menus.isEmpty()) {
            return "no menu item \"" + what + "\"";
        }
        // no toolbar: build the options menu as the framework's action bar would
        Menu options = new PopupMenu(e.activity, e.activity.getWindow().getDecorView()).getMenu();
        e.activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options);
        e.activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, options);
        MenuItem item = findItem(options, what);
        if (item == null) {
            return "no menu item \"" + what + "\"";
        }
        e.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        return null;
    }

    private void collectToolbarMenus(View view, List<Menu> menus) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            menus.add(((androidx.appcompat.widget.Toolbar) view).getMenu());
        } else if (view instanceof android.widget.Toolbar) {
            menus.add(((android.widget.Toolbar) view).getMenu());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectToolbarMenus(group.getChildAt(i), menus);
            }
        }
    }

    private MenuItem findItem(Menu menu, String what) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.isEnabled()
                    && (what.equals(String.valueOf(item.getTitle())) || what.equals(idName(item.getItemId())))) {
                return item;
            }
            if (item.hasSubMenu() && findItem(item.getSubMenu(), what) != null) {
                return findItem(item.getSubMenu(), what);
            }
        }
        return null;
    }

    // ---- what is on screen

    /** The windows over the top activity (dialogs, popups), topmost first, then the activity's own. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Entry e = top();
        if (e == null || e.state == State.STOPPED) {
            return windows;
        }
        View decor = e.activity.getWindow().getDecorView();
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = all.size() - 1; i >= 0; i--) {
            View window = all.get(i);
            // A dialog shown while its activity was being created was added before the activity's
            // own window, but it is over it all the same.
            boolean over = i > all.indexOf(decor) || (window != decor && activityOf(window.getContext()) == e.activity);
            if (over && window.getVisibility() == View.VISIBLE && window.isAttachedToWindow()) {
                windows.add(window);
            }
        }
        windows.add(decor);
        return windows;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The first visible view, topmost window first, whose text, id name, hint or description is {@code what}. */
    private View find(String what, boolean fields) {
        List<View> found = matches(what, fields);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The visible views that are {@code what}, topmost window first. */
    private List<View> matches(String what, boolean fields) {
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            find(window, what, fields, found);
        }
        return found;
    }

    private void find(View view, String what, boolean fields, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean field = view instanceof EditText || view instanceof TextInputLayout;
        if (what.equals(idName(view.getId())) && (!fields || field)
                || what.equals(text(view)) && !fields
                || what.equals(hint(view)) && (!fields || field)
                || what.equals(string(view.getContentDescription())) && !fields) {
            found.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), what, fields, found);
            }
        }
    }

    private void show(String shotName) throws Exception {
        int shown = ShadowToast.shownToastCount();
        if (shown > toasts) {
            out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            toasts = shown;
        }
        Entry e = top();
        if (e == null) {
            out.println("(no activity: the app has closed)");
            return;
        }
        if (e.state == State.STOPPED) {
            out.println("(in the background: " + e.activity.getClass().getName() + ")");
            return;
        }
        out.println("activity " + e.activity.getClass().getName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (i < windows.size() - 1) {
                int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
                boolean popup = type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
                out.println(popup ? "popup" : "dialog");
            }
            print(window, 1);
        }
        File file = new File(shots, shotName);
        screenshot(windows, file);
        out.println("shot " + file.getPath());
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view.getId());
        String text = text(view);
        String hint = hint(view);
        String description = string(view.getContentDescription());
        if (id != null && !id.startsWith("android:") || text != null || hint != null || description != null) {
            StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                line.append(" #").append(id);
            }
            if (text != null) {
                line.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (hint != null) {
                line.append(" hint=\"").append(hint).append('"');
            }
            if (description != null) {
                line.append(" desc=\"").append(description).append('"');
            }
            if (view instanceof Checkable && ((Checkable) view).isChecked()) {
                line.append(" [checked]");
            }
            if (!view.isEnabled()) {
                line.append(" [disabled]");
            }
            out.println(line);
            depth++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth);
            }
        }
    }

    /** Draws the windows, bottom first, each where its gravity and position put it, into a PNG. */
    private void screenshot(List<View> windows, File file) throws Exception {
        View base = windows.get(windows.size() - 1);
        Resources res = app.getResources();
        int width = base.getWidth() > 0 ? base.getWidth() : res.getDisplayMetrics().widthPixels;
        int height = base.getHeight() > 0 ? base.getHeight() : res.getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            Rect where = new Rect(0, 0, width, height);
            if (window != base && window.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, width, height),
                        params.x, params.y, where);
            }
            canvas.save();
            canvas.translate(where.left, where.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private String idName(int id) {
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null; // no id, or one made by View.generateViewId
        }
        try {
            Resources res = app.getResources();
            String name = res.getResourceEntryName(id);
            return "android".equals(res.getResourcePackageName(id)) ? "android:" + name : name;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static String text(View view) {
        return view instanceof TextView ? string(((TextView) view).getText()) : null;
    }

    private static String hint(View view) {
        if (view instanceof TextInputLayout) {
            return string(((TextInputLayout) view).getHint());
        }
        return view instanceof EditText ? string(((EditText) view).getHint()) : null;
    }

    private static String string(CharSequence text) {
        return text == null || text.length() == 0 ? null : text.toString();
    }

    private static String unquote(String text) {
        return text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }
}
