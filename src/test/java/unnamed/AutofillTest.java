/*
 * Tests the autofill path from a form to stored keys and back to datasets. Each test gets a fresh
 * database and a master password set on one worker thread, and all database work goes through
 * onIo. node() and structure() build an AssistStructure by reflection: one window whose root
 * carries a web domain and the given field nodes. read() parses it into a FillContext, and save()
 * runs a SaveTask over the given screens. The tests then query the stored keys, build fills and
 * datasets from them, and also round-trip a KeyItem through a Parcel and read intent extras by
 * type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.text.InputType;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.model.bean.AssociatedApp;
import app.dalsatix.passstore.model.bean.AssociatedDomain;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The autofill hand-off: what a form asks for, which keys answer it, and what a submitted form
 * stores. AssistStructure has no public way to build one, so the tests fill its fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AutofillTest {
    /**
     * A single thread, so database calls run one at a time in submission order; it is shut down in
     * closeDatabase.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;
    /**
     * Gives each node a distinct AutofillId, counting from 1, so fields can be told apart in a
     * dataset.
     */
    private int nextId = 1;

    @Before
    public void openDatabase() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            return null;
        });
    }

    @After
    public void closeDatabase() {
        DatabaseProvider.currentDatabase.close();
        io.shutdown();
    }

    /** Room asserts that queries run off the main thread. */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private ArrayList<KeyEntity> keys(String... templates) throws Exception {
        return onIo(() -> DatabaseProvider.getDatabase().keyDao().listForAutofill(templates));
    }

    // --- building a structure ---

    private AssistStructure.ViewNode node(String[] hints, int inputType, String idEntry, AutofillValue value) throws Exception {
        // The fields set are what a real view would report: autofill id and type, hints, input
        // type, id name and current value.
        AssistStructure.ViewNode node = new AssistStructure.ViewNode();
        set(node, "mAutofillId", new AutofillId(nextId++));
        set(node, "mAutofillType", View.AUTOFILL_TYPE_TEXT);
        set(node, "mAutofillHints", hints);
        set(node, "mInputType", inputType);
        set(node, "mIdEntry", idEntry);
        set(node, "mAutofillValue", value);
        return node;
    }

    private AssistStructure structure(String packageName, String webDomain, AssistStructure.ViewNode... children) throws Exception {
        AssistStructure.ViewNode root = new AssistStructure.ViewNode();
        set(root, "mWebDomain", webDomain);
        set(root, "mChildren", children);
        // allocateInstance creates a WindowNode without running a constructor, so all its fields
        // stay null or zero except mRoot, which is set next.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        AssistStructure.WindowNode window = (AssistStructure.WindowNode) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, AssistStructure.WindowNode.class);
        set(window, "mRoot", root);
        // mHaveData is set so that the structure uses the window list set here rather than trying
        // to load its data elsewhere.
        AssistStructure structure = new AssistStructure();
        set(structure, "mHaveData", true);
        set(structure, "mActivityComponent", new ComponentName(packageName, packageName + ".LoginActivity"));
        @SuppressWarnings("unchecked")
        ArrayList<AssistStructure.WindowNode> windows = (ArrayList<AssistStructure.WindowNode>) get(structure, "mWindowNodes");
        windows.add(window);
        return structure;
    }

    /**
     * getDeclaredField looks only at the exact class of target, so the field must be declared
     * there and not in a superclass.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    private static final int PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    /**
     * Builds three fields: a "search" text field, an "account_input" text field and a password
     * field; a null user or password leaves that field without a value, which is how a form to be
     * filled is built.
     */
    private AssistStructure loginForm(String packageName, String webDomain, String user, String password) throws Exception {
        return structure(packageName, webDomain,
                node(null, TEXT, "search", null),
                node(null, TEXT, "account_input", user == null ? null : AutofillValue.forText(user)),
                node(null, PASSWORD, "pass", password == null ? null : AutofillValue.forText(password)));
    }

    /**
     * withValues is passed through to init; every call in these tests passes false.
     */
    private FillContext read(AssistStructure structure, boolean withValues) {
        FillContext fc = new FillContext();
        fc.structure = structure;
        fc.init(withValues);
        return fc;
    }

    private boolean save(AssistStructure... screens) throws Exception {
        // Returns whether anything was stored; it returns false while locked, as
        // nothingIsStoredWhileLocked shows.
        return onIo(new SaveTask(12, new ArrayList<>(Arrays.asList(screens)), null));
    }

    // --- tests ---

    @Test
    public void formFieldsAreFoundByHintInputTypeAndName() throws Exception {
        // packageHint is taken from the root's web domain, and "cc-exp-month" is reported as
        // creditCardExpirationMonth.
        AssistStructure structure = structure("com.example.app", "www.example.com",
                node(new String[]{"emailAddress"}, TEXT, null, null),
                node(null, PASSWORD, null, null),
                node(null, TEXT, "card_number_field", null),
                node(new String[]{"cc-exp-month"}, TEXT, null, null));
        FillContext fc = read(structure, false);
        assertEquals("www.example.com", fc.packageHint);
        // The text field named after nothing known is no field; the others are.
        assertEquals(3, fc.request.fields.size());
        assertTrue(fc.request.requestedKeys.contains("emailAddress"));
        assertTrue(fc.request.requestedKeys.contains("password"));
        assertTrue(fc.request.requestedKeys.contains("creditCardExpirationMonth"));
        // For these requested keys resolveMode gives 2; for the password-only login below it gives
        // 1.
        assertEquals(2, KeyFlags.resolveMode(fc.request.requestedKeys));
    }

    @Test
    public void plainTextFieldBeforeThePasswordIsTheAccount() throws Exception {
        // Neither node has hints; the plain text field named "field1" sits before the password, so
        // it is read as the username.
        FillContext fc = read(structure("com.example.app", null,
                node(null, TEXT, "field1", null),
                node(null, PASSWORD, null, null)), false);
        assertEquals(2, fc.request.fields.size());
        assertEquals(Arrays.asList("username"), fc.request.fields.get(0).hints);
        assertEquals(Arrays.asList("password"), fc.request.fields.get(1).hints);
        assertEquals(1, KeyFlags.resolveMode(fc.request.requestedKeys));
    }

    @Test
    public void typedLoginIsStoredOnceAndOfferedToItsAppOnly() throws Exception {
        // The second save for the same user and app updates the one key: the new password becomes
        // current and the old one moves to the history.
        assertTrue(save(loginForm("com.example.app", null, "alice@example.com", "first-pass")));
        assertTrue(save(loginForm("com.example.app", null, "alice@example.com", "second-pass")));
        ArrayList<KeyEntity> stored = keys(FilterMode.LOGIN);
        assertEquals(1, stored.size());
        KeyItem item = stored.get(0).getBean();
        assertEquals("alice@example.com", item.username);
        assertEquals("second-pass", item.password);
        assertEquals(Arrays.asList("first-pass"), item.passwordHistory);
        assertEquals("com.example.app", item.apps.get(0).packageName);
        // The stored details text does not hold the current password as is.
        assertFalse(stored.get(0).details.contains("second-pass"));

        FillContext fc = read(loginForm("com.example.app", null, null, null), false);
        // Reading an empty form for the same app gives one fill, labelled with the username.
        ArrayList<FillItem> fills = onIo(() -> KeyFillBuilder.buildFills("com.example.app", fc.packageHint, false, fc.request));
        assertEquals(1, fills.size());
        FillItem fill = fills.get(0);
        assertEquals("alice@example.com", fill.text);
        assertEquals("alice@example.com", fill.fields.get("username").value);
        assertEquals("second-pass", fill.fields.get("password").value);

        // Another package with no web domain gets null rather than an empty list.
        assertNull(onIo(() -> KeyFillBuilder.buildFills("com.other.app", null, false, fc.request)));
    }

    @Test
    public void siteLoginIsStoredForTheSiteAndOfferedOnItsSubdomains() throws Exception {
        // A key with no app or site, so it is not offered to the browser below.
        KeyEntity key = new KeyEntity();
        key.templateId = FilterMode.LOGIN;
        KeyItem item = new KeyItem();
        item.username = "bob";
        item.password = "pw";
        key.setBean(item);
        onIo(() -> {
            DatabaseProvider.getDatabase().keyDao().save(key);
            return null;
        });
        FillItem typed = new FillItem();
        FieldValue user = new FieldValue(AutofillValue.forText("carol"));
        FieldValue password = new FieldValue(AutofillValue.forText("site-pass"));
        typed.putField("username", user);
        typed.putField("password", password);
        onIo(() -> {
            // A save from a browser package for a web domain creates a new key for the site and
            // does not touch bob's key.
            KeyFillBuilder.saveFill("com.some.browser", "www.example.com", typed);
            return null;
        });
        ArrayList<KeyEntity> stored = keys(FilterMode.LOGIN);
        assertEquals(2, stored.size());
        // The new key comes second in the list; it is titled by the host and has no app bound,
        // because it was saved from a browser.
        KeyItem site = stored.get(1).getBean();
        assertEquals("www.example.com", site.title);
        assertEquals("www.example.com", site.domains.get(0).host);
        assertNull(site.apps);

        FillContext fc = read(loginForm("com.some.browser", "login.example.com", null, null), false);
        ArrayList<FillItem> fills = onIo(() -> KeyFillBuilder.buildFills("com.some.browser", fc.packageHint, false, fc.request));
        assertEquals(1, fills.size());
        assertEquals("carol", fills.get(0).text);
    }

    @Test
    public void typedCardIsStoredAndFillsListFields() throws Exception {
        CharSequence[] months = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        // A list field whose value is index 6 of months, which is "07"; saving stores the expiry
        // as July 2029, with "29" read as 2029.
        AssistStructure.ViewNode month = node(new String[]{"creditCardExpirationMonth"}, TEXT, null, AutofillValue.forList(6));
        set(month, "mAutofillType", View.AUTOFILL_TYPE_LIST);
        set(month, "mAutofillOptions", months);
        AssistStructure form = structure("com.shop.app", null,
                node(new String[]{"creditCardNumber"}, TEXT, null, AutofillValue.forText("4111 1111 1111 1234")),
                month,
                node(new String[]{"creditCardExpirationYear"}, TEXT, null, AutofillValue.forText("29")),
                node(new String[]{"creditCardSecurityCode"}, TEXT, null, AutofillValue.forText("321")));
        assertTrue(save(form));
        ArrayList<KeyEntity> cards = keys(FilterMode.CREDIT_CARD);
        assertEquals(1, cards.size());
        KeyItem card = cards.get(0).getBean();
        // The spaces typed in the card number are not kept in the stored number.
        assertEquals("4111111111111234", FieldHelper.findValue("number", card.inputItems));
        assertEquals("321", FieldHelper.findValue("security_code", card.inputItems));
        Calendar expiry = Calendar.getInstance();
        expiry.setTimeInMillis(DateParser.parseMillis(FieldHelper.findValue("expiry_date", card.inputItems)));
        assertEquals(2029, expiry.get(Calendar.YEAR));
        assertEquals(Calendar.JULY, expiry.get(Calendar.MONTH));

        FillContext fc = read(form, false);
        ArrayList<FillItem> fills = onIo(() -> KeyFillBuilder.buildFills("com.shop.app", null, false, fc.request));
        assertEquals(1, fills.size());
        FillItem fill = fills.get(0);
        // The label masks all but the last four digits: twelve stars, a space, then 1234.
        assertEquals("************ 1234", fill.text);
        assertEquals("07", fill.fields.get("creditCardExpirationMonth").value);

        FillResponse response = DatasetFactory.createResponse(context, false, 0, null, fc, null, fc.request, fills, null);
        assertNotNull(response);
        Dataset dataset = response.getDatasets().get(0);
        // The month field in the dataset is found by its autofill id, and it gets back the list
        // index 6 rather than the text "07".
        int monthIndex = dataset.getFieldIds().indexOf(fc.request.findOptions("creditCardExpirationMonth").get(0).autofillId);
        assertEquals(AutofillValue.forList(6), dataset.getFieldValues().get(monthIndex));
        // SaveInfo is present, so the same form can be offered for saving later.
        assertNotNull(response.getSaveInfo());
    }

    @Test
    public void chosenKeyBecomesOneDatasetWithItsSecrets() throws Exception {
        assertTrue(save(loginForm("com.example.app", null, "dave", "dave-pass")));
        KeyEntity key = keys(FilterMode.LOGIN).get(0);
        FillContext fc = read(loginForm("com.example.app", null, null, null), false);
        // The key is read again by its id before it is built into a fill.
        FillItem fill = onIo(() -> KeyFillBuilder.buildFill(
                DatabaseProvider.getDatabase().keyDao().findById(key.id), false, 1, fc.request, false));
        Dataset dataset = DatasetFactory.createDataset(context, null, fc.request, fill, false, null);
        assertTrue(dataset.getFieldValues().contains(AutofillValue.forText("dave-pass")));
        assertTrue(dataset.getFieldValues().contains(AutofillValue.forText("dave")));

        // Locked, a secure dataset opens the password screen for this key first.
        Dataset locked = DatasetFactory.createDataset(context, null, fc.request, fill, true, null);
        assertNotNull(locked.getAuthentication());
    }

    @Test
    public void nothingIsStoredWhileLocked() throws Exception {
        // Clearing the key after setup leaves the vault locked, so save reports false and the
        // LOGIN query stays empty.
        KeyStoreHolder.INSTANCE.clearKey();
        assertFalse(save(loginForm("com.example.app", null, "erin", "pw")));
        assertTrue(keys(FilterMode.LOGIN).isEmpty());
    }

    @Test
    public void intentExtrasAreReadByType() {
        // getParcelableExtra returns null when the extra has another type or when the intent is
        // null.
        Intent intent = new Intent().putExtra("client_state", new Bundle()).putExtra("other", new Intent());
        assertNotNull(IntentExtras.getParcelableExtra(intent, "client_state", Bundle.class));
        assertNull(IntentExtras.getParcelableExtra(intent, "other", Bundle.class));
        assertNull(IntentExtras.getParcelableExtra(null, "client_state", Bundle.class));
    }

    @Test
    public void keyItemKeepsAppsAndSitesThroughAParcel() {
        KeyItem item = new KeyItem();
        item.username = "frank";
        item.apps = new ArrayList<>(Arrays.asList(new AssociatedApp("com.example.app")));
        AssociatedDomain site = new AssociatedDomain();
        site.scheme = "https";
        site.host = "example.com";
        item.domains = new ArrayList<>(Arrays.asList(site));
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The parcel is rewound to position 0 before reading, or createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0);
        KeyItem read = KeyItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("frank", read.username);
        assertEquals(item.apps, read.apps);
        assertEquals(item.domains, read.domains);
    }
}
