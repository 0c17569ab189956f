/*
 * Helpers the filling tests share: freshVault resets the app's static state and database and sets
 * a master password, storeLogin and logins write and read keys through one io thread, waitFor
 * drives the main looper, and field, loginForm and structure build another app's screen as an
 * AssistStructure by setting its private fields. A test calls freshVault before any storeLogin or
 * logins and closeVault in its teardown. The field ids come from one static counter, so forms
 * built in one test run never share an AutofillId.
 */
package app.dalsatix.passstore.module.filling;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.fakes.RoboIntentSender;

import unnamed.AccountStateHolder;
import unnamed.DatabaseProvider;
import unnamed.FilterMode;
import unnamed.KeyFillBuilder;
import unnamed.KeyStoreHolder;
import unnamed.PrefsManager;

/**
 * What the filling tests share: a fresh vault with a master password, keys made for the test, and
 * another app's login form as the framework hands it over. AssistStructure has no public way to
 * build one, so its fields are set.
 */
final class Forms {
    static final String PASSWORD = "correct horse";
    static final String APP = "com.example.app";

    /**
     * One thread, so database work submitted by the tests runs one task at a time, in the order it
     * was submitted.
     */
    private static final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Starts at 1 and grows by one for each field, never reset, so the first loginForm gets ids 1
     * and 2 and the next gets 3 and 4.
     */
    private static int nextId = 1;

    private Forms() {
    }

    /** An empty vault, unlocked with PASSWORD. */
    static Context freshVault() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Drops the preferences instance held in the static field, so nothing from an earlier test
        // carries over.
        PrefsManager.instance = null;
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        // Deleting the file before opening it again gives each test empty tables.
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        // A new account entity and a cleared key, so the vault stays locked until the master
        // password below is set.
        KeyStoreHolder.INSTANCE.clearKey();
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, PASSWORD);
            return null;
        });
        return context;
    }

    static void closeVault() {
        DatabaseProvider.currentDatabase.close();
    }

    /** Room asserts that queries run off the main thread. */
    static <T> T onIo(Callable<T> work) throws Exception {
        // get() blocks the calling thread until the work ends; an exception thrown by the work
        // comes back wrapped in an ExecutionException.
        return io.submit(work).get();
    }

    /** A login stored for the app, as a typed and saved form would store it. */
    static void storeLogin(String packageName, String user, String password) throws Exception {
        onIo(() -> {
            // The typed form has two fields, keyed "username" and "password", and is saved under
            // the given package name.
            unnamed.FillItem typed = new unnamed.FillItem();
            typed.putField("username", new unnamed.FieldValue(AutofillValue.forText(user)));
            typed.putField("password", new unnamed.FieldValue(AutofillValue.forText(password)));
            KeyFillBuilder.saveFill(packageName, null, typed);
            return null;
        });
    }

    /** The stored logins, oldest first. */
    static ArrayList<KeyItem> logins() {
        ArrayList<KeyItem> items = new ArrayList<>();
        try {
            // The query runs on the io thread; any failure is rethrown unchecked so callers need
            // not declare it.
            for (KeyEntity key : onIo(() -> DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.LOGIN))) {
                items.add(key.getBean());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return items;
    }

    /** Runs the main looper, letting the app's io threads work, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 1000 rounds of 10 ms looper time plus 10 ms real sleep, about 10 s; it returns
        // quietly if the condition never holds, so the caller's own assertion reports the failure.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // One last idle runs whatever is due now, after the condition held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent behind an authentication the app handed to the framework. */
    static Intent intentOf(IntentSender sender) {
        // The cast works only on Robolectric's fake IntentSender, which keeps the PendingIntent,
        // and the saved intent is read from its shadow.
        PendingIntent pendingIntent = ((RoboIntentSender) sender).getPendingIntent();
        return shadowOf(pendingIntent).getSavedIntent();
    }

    // --- another app's screen

    static AssistStructure.ViewNode field(int inputType, String idEntry, String value) throws Exception {
        // Every field is a text field with a fresh AutofillId; a null value leaves it empty, as an
        // untouched form would be.
        AssistStructure.ViewNode node = new AssistStructure.ViewNode();
        set(node, "mAutofillId", new AutofillId(nextId++));
        set(node, "mAutofillType", View.AUTOFILL_TYPE_TEXT);
        set(node, "mInputType", inputType);
        set(node, "mIdEntry", idEntry);
        set(node, "mAutofillValue", value == null ? null : AutofillValue.forText(value));
        return node;
    }

    /** A login form: an account field and a password field, holding the given values or nothing. */
    static AssistStructure loginForm(String packageName, String user, String password) throws Exception {
        // Child 0 is the account field and child 1 the password field, so idOf(structure, 1) gives
        // the password field's id.
        return structure(packageName,
                field(InputType.TYPE_CLASS_TEXT, "account_input", user),
                field(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "pass", password));
    }

    static AssistStructure structure(String packageName, AssistStructure.ViewNode... children) throws Exception {
        AssistStructure.ViewNode root = new AssistStructure.ViewNode();
        set(root, "mChildren", children);
        // WindowNode is made through Unsafe.allocateInstance, which skips its constructors, so
        // every field but mRoot keeps its default value.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        AssistStructure.WindowNode window = (AssistStructure.WindowNode) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, AssistStructure.WindowNode.class);
        set(window, "mRoot", root);
        AssistStructure structure = new AssistStructure();
        set(structure, "mHaveData", true);
        set(structure, "mActivityComponent", new ComponentName(packageName, packageName + ".LoginActivity"));
        @SuppressWarnings("unchecked")
        ArrayList<AssistStructure.WindowNode> windows = (ArrayList<AssistStructure.WindowNode>) get(structure, "mWindowNodes");
        windows.add(window);
        return structure;
    }

    static AutofillId idOf(AssistStructure structure, int child) {
        // Reads the first window's root and the given child, the same path structure built.
        return structure.getWindowNodeAt(0).getRootViewNode().getChildAt(child).getAutofillId();
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass would throw NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
