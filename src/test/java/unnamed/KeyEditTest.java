/*
 * Drives the key editor, key preview and QR scan screens under Robolectric against a freshly
 * created encrypted database that holds one seeded key. Before each test, openVault resets static
 * holders, recreates the database, sets a master password and stores a key with a username,
 * password and otpauth two-step code, all on the single io thread; closeVault closes the database
 * afterwards. Tests build activities from the intents the app itself starts and act through views,
 * menus and dialogs. They then poll with waitFor while background saves finish, and read rows back
 * through onIo to check what was stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.crypto.totp.OtpAuthUri;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.qrcode.QRCodeScanActivity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating, previewing and editing keys on a real encrypted database: a key made from the keys
 * tab's menu, a key edited from its preview, the password generator, and
 * two-step codes from the preview, a QR code scan and an image.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package sets it apart), so no static state of other
// test classes reaches the keys cache or the io threads.
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = MainApplication.class, instrumentedPackages = "app.dalsatix.passstore.crypto")
public class KeyEditTest {
    /**
     * An otpauth URI whose label holds an issuer and an account, followed by the secret and issuer
     * parameters. The tests expect the stored two-step text to be the secret alone (see the GitHub
     * check), and a scan of this URI to fill the title with the issuer and the username with the
     * account part of the label.
     */
    private static final String OTPAUTH = "otpauth://totp/Example:alice@example.com?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&issuer=Example";

    /**
     * One background thread runs the database and master-key work in the order it is submitted;
     * onIo blocks the test until each job is done.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;

    /** The server's answer for a paid user, which only a test sets. */
    private static void payPremium() {
        // Marks the purchase state as an active subscription so the custom-item gate lets the test
        // through; openVault sets it back to null, so every test starts unpaid.
        PurchaseStatus paid = new PurchaseStatus();
        paid.subscription = new SubscriptionInfo();
        paid.subscription.active = true;
        PurchaseStore.status.set(paid);
    }

    @Before
    public void openVault() throws Exception {
        // Static state survives from one test to the next inside this class's sandbox, so each
        // holder is reset here before the database is rebuilt.
        PurchaseStore.status.set(null);
        context = ApplicationProvider.getApplicationContext();
        PrefsManager.instance = null;
        ClickThrottle.lastClickTime = 0L;
        // Deleting the database file and opening a new one gives each test an empty store, so
        // counts such as the single stored key hold.
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        AccountStateHolder.accountState.settings.cache.loaded = false;
        AccountStateHolder.accountState.settings.cache.items.clear();
        // The old key is cleared so that setupMasterPassword below derives a fresh one for the new
        // database.
        KeyStoreHolder.INSTANCE.clearKey();
        // The master password must be set before the key is saved, because saving encrypts the
        // details with it; the last step fills the keys cache that the preview tests read from.
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            KeyEntity key = new KeyEntity();
            KeyItem item = new KeyItem();
            item.title = "Mail";
            item.username = "me@example.com";
            item.password = "old secret";
            item.setTwoStepCode(OTPAUTH);
            key.setBean(item);
            DatabaseProvider.getDatabase().keyDao().save(key);
            AccountStateHolder.accountState.settings.loadKeys(true);
            return null;
        });
    }

    @After
    public void closeVault() {
        // Closed after each test because openVault opens a new database every time.
        DatabaseProvider.currentDatabase.close();
        io.shutdown();
    }

    /**
     * Future.get waits for the job and rethrows any failure wrapped in ExecutionException, so a
     * failed insert or load fails the test.
     */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    /**
     * Background saves and loads post their results to the main looper, so the looper is idled
     * between short sleeps for up to 500 rounds, about ten seconds. A last idle and assertion turn
     * a timeout into a test failure rather than a silent pass.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private List<KeyEntity> storedKeys() throws Exception {
        return onIo(() -> DatabaseProvider.getDatabase().keyDao().findAllActive());
    }

    /**
     * The editor is the fragment that FragmentActivity places in its container, found by that
     * container's id.
     */
    private static KeyEditFragment editor(FragmentActivity activity) {
        return (KeyEditFragment) activity.getSupportFragmentManager().findFragmentById(activity.containerId);
    }

    private static Intent editIntent(Context context, Bundle arguments) {
        return FragmentActivity.createIntent(context, KeyEditFragment.class, arguments);
    }

    /**
     * Fires the toolbar's create item, the same path a tap on save takes, so validation and the
     * background save both run.
     */
    private static void save(KeyEditFragment fragment) {
        fragment.getToolBar().getMenu().performIdentifierAction(R.id.item_create, 0);
    }

    /**
     * The lookup is scoped to one row's group because the rows reuse view ids such as tv_value; a
     * search from the root would return the first row's view.
     */
    private static TextView row(View preview, int rowId, int viewId) {
        return ((ViewGroup) preview.findViewById(rowId)).findViewById(viewId);
    }

    @Test
    public void createsAKeyFromTheKeysTab() throws Exception {
        // The keys tab is hosted the way the main screen hosts it, and the test waits for its
        // first load before opening the menu.
        KeyListScreenTest.HostActivity host = Robolectric.buildActivity(KeyListScreenTest.HostActivity.class,
                new Intent(context, KeyListScreenTest.HostActivity.class).putExtra("fragment", TagFilterFragment.class.getName())).setup().get();
        TagFilterFragment keys = (TagFilterFragment) host.getSupportFragmentManager().findFragmentByTag("tab");
        waitFor(() -> keys.adapter.getItemCount() > 0);

        // The menu's create item offers the templates; the account template opens the editor.
        keys.onOptionsItemSelected(new RoboMenuItem(R.id.item_create));
        Dialog chooser = ShadowDialog.getLatestDialog();
        ViewGroup templates = chooser.findViewById(R.id.layout_items);
        assertEquals(context.getString(R.string.template_account), ((TextView) templates.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        templates.getChildAt(0).performClick();
        // Robolectric only records the started intent, so the test builds the editor activity from
        // that intent itself.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(KeyEditFragment.class.getName(), intent.getStringExtra(FragmentActivity.EXTRA_FRAGMENT));
        assertEquals(TemplateIds.account, intent.getBundleExtra(FragmentActivity.EXTRA_ARGUMENTS).getString("templateId"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        KeyEditFragment editor = editor(activity);
        // The title is the create label formatted with the template's name.
        assertEquals(context.getString(R.string.label_create_pass, context.getString(R.string.template_account)), editor.getToolBar().getTitle().toString());
        // The account template's form is a PasswordEntryForm, which holds the username, password
        // and two-step inputs.
        PasswordEntryForm form = (PasswordEntryForm) editor.presenter;

        // No title: the editor says so and stores nothing.
        form.usernameInput.setText("octocat");
        // With a username but no title, the save stops at validation: a toast, the activity stays
        // open, and the database still holds only the seeded key.
        save(editor);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.tip_edit_title_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(1, storedKeys().size());

        editor.titleEditText.setText("GitHub");
        form.passwordInput.setText("hunter2!");
        form.twoStepCodeInput.setText(OTPAUTH);
        // With a title the save runs in the background and finishes the activity, so the test
        // waits on isFinishing.
        save(editor);
        waitFor(activity::isFinishing);
        assertEquals(context.getString(R.string.label_create_success), ShadowToast.getTextOfLatestToast());

        // Stored encrypted under the master key, with the account template.
        KeyEntity stored = null;
        // The new key is picked by title because the seeded key is listed too.
        for (KeyEntity key : storedKeys()) {
            if (key.getBean().title.equals("GitHub")) {
                stored = key;
            }
        }
        assertNotNull(stored);
        // The stored details column does not contain the username in plain text, while getBean
        // returns it decrypted.
        assertFalse(stored.details.contains("octocat"));
        assertEquals(TemplateIds.account, stored.templateId);
        assertEquals("octocat", stored.getBean().username);
        assertEquals("hunter2!", stored.getBean().password);
        // The full URI typed in is stored as the secret alone.
        assertEquals("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", stored.getBean().getTwoStepCode().text);

        // The keys tab hears of it and lists it.
        waitFor(() -> {
            for (Object item : keys.adapter.items) {
                if (item instanceof KeyEntity && "GitHub".equals(((KeyEntity) item).getBean().title)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void createsAKeyWithItsTemplatesFieldsAndACustomItem() throws Exception {
        // The id card template is chosen, so the editor builds that template's field rows instead
        // of the account form.
        Bundle arguments = new Bundle();
        arguments.putString("templateId", TemplateIds.idCard);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, editIntent(context, arguments)).setup().get();
        KeyEditFragment editor = editor(activity);
        ViewGroup fields = editor.contentLayout;
        // The id card's fields: number, name, gender (a choice), birthday (a date) and so on.
        assertEquals(8, fields.getChildCount());
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_input)).setText("X123");
        ((com.google.android.material.textfield.MaterialAutoCompleteTextView) fields.getChildAt(2).findViewById(R.id.et_input)).setText("Female", false);
        editor.titleEditText.setText("Passport");

        // A custom item is premium; past the gate its kind comes from the item-type popup.
        payPremium();
        editor.customEditor.showAddItemPopup(null);
        // The first click on the popup's first page, then the click at IconFactory.PASSWORD, pick
        // the item's type; a name dialog follows.
        ViewGroup page = ShadowDialog.getLatestDialog().findViewById(R.id.layout_container);
        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) page.getChildAt(0)).getChildAt(IconFactory.PASSWORD).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog name = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_input)).setText("PIN");
        // Confirming the name adds a custom row, whose input is the first child of
        // customEditor.rows.
        name.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.customEditor.rows.getChildAt(0).findViewById(R.id.et_input)).setText("4321");
        save(editor);
        waitFor(activity::isFinishing);

        // The preview shows the fields with values, and the custom item behind its header.
        onIo(() -> AccountStateHolder.accountState.settings.loadKeys(true));
        KeyEntity stored = null;
        for (KeyEntity key : AccountStateHolder.accountState.settings.cache.items.values()) {
            if ("Passport".equals(key.getBean().title)) {
                stored = key;
            }
        }
        assertEquals(TemplateIds.idCard, stored.templateId);
        KeyPreviewDialogs.showKeyPreview(activity, stored, false);
        Dialog preview = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        ViewGroup rows = preview.findViewById(R.id.layout_preview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
        }
        // Only fields with values are listed, so of the eight rows the preview shows just X123 and
        // Female.
        assertEquals(Arrays.asList("X123", "Female"), shown);
        View custom = preview.findViewById(R.id.layout_custom_items);
        // The custom items sit behind a header that a click expands; the password-type value needs
        // a tap on its icon before it shows.
        custom.performClick();
        View pin = ((ViewGroup) custom.findViewById(R.id.layout_items)).getChildAt(0);
        assertEquals("PIN", ((TextView) pin.findViewById(R.id.tv_label)).getText().toString());
        pin.findViewById(R.id.ic_pwd).performClick();
        assertEquals("4321", ((TextView) pin.findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void editsAKeyFromItsPreview() throws Exception {
        // The seeded key, the only one in the cache at this point.
        KeyEntity key = AccountStateHolder.accountState.settings.cache.items.values().iterator().next();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, new Intent(context, FragmentActivity.class)).setup().get();
        KeyPreviewDialogs.showKeyPreview(host, key, false);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("Mail", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        View fields = preview.findViewById(R.id.layout_preview);
        assertEquals("me@example.com", row(fields, R.id.layout_username, R.id.tv_value).getText().toString());
        // The password shows masked; a tap on the account copies it.
        assertEquals(PasswordVisibility.MASK, row(fields, R.id.layout_password, R.id.tv_value).getText().toString());
        fields.findViewById(R.id.layout_username).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("me@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The edit button dismisses the preview and starts the editor with the key's id as the
        // keyId argument.
        preview.findViewById(R.id.btn_edit).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(key.getId(), intent.getBundleExtra(FragmentActivity.EXTRA_ARGUMENTS).getString("keyId"));
        assertFalse(preview.isShowing());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        KeyEditFragment editor = editor(activity);
        PasswordEntryForm form = (PasswordEntryForm) editor.presenter;
        // A keyId argument puts the editor in edit mode, loaded with the stored title, password
        // and two-step text.
        assertTrue(editor.editMode);
        assertEquals("Mail", editor.titleEditText.getText().toString());
        assertEquals("old secret", form.passwordInput.getText().toString());
        assertEquals(OTPAUTH, form.twoStepCodeInput.getText().toString());

        form.passwordInput.setText("new secret");
        save(editor);
        waitFor(activity::isFinishing);
        assertEquals(context.getString(R.string.label_edit_success), ShadowToast.getTextOfLatestToast());

        // The same row holds the change, and the old password went to the history.
        List<KeyEntity> stored = storedKeys();
        assertEquals(1, stored.size());
        assertEquals(key.id, stored.get(0).id);
        assertEquals(key.uuid, stored.get(0).uuid);
        assertEquals("new secret", stored.get(0).getBean().password);
        assertEquals(Collections.singletonList("old secret"), stored.get(0).getBean().passwordHistory);
        assertEquals("me@example.com", stored.get(0).getBean().username);
    }

    @Test
    public void passwordGeneratorFillsThePassword() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putString("templateId", TemplateIds.account);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, editIntent(context, arguments)).setup().get();
        PasswordEntryForm form = (PasswordEntryForm) editor(activity).presenter;
        // The generator is the start icon of the password field's input layout.
        View generatorIcon = form.passwordInput.getRootView().findViewById(R.id.item_password).findViewById(R.id.text_input_start_icon);

        generatorIcon.performClick();
        Dialog generator = ShadowDialog.getLatestDialog();
        String generated = ((TextView) generator.findViewById(R.id.tv_password)).getText().toString();
        // The generator offers a 16-character password, and its confirm button copies it into the
        // password input.
        assertEquals(16, generated.length());
        generator.findViewById(R.id.btn_confirm).performClick();
        assertEquals(generated, form.passwordInput.getText().toString());
    }

    @Test
    public void previewShowsTheTwoStepCodeAndAScanFillsIt() throws Exception {
        KeyEntity key = AccountStateHolder.accountState.settings.cache.items.values().iterator().next();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, new Intent(context, FragmentActivity.class)).setup().get();
        KeyPreviewDialogs.showKeyPreview(host, key, false);
        View fields = ShadowDialog.getLatestDialog().findViewById(R.id.layout_preview);
        // A stored two-step code shows its row, masked until its icon is tapped.
        View twoStep = fields.findViewById(R.id.layout_two_step_code);
        assertEquals(View.VISIBLE, twoStep.getVisibility());
        TextView code = row(fields, R.id.layout_two_step_code, R.id.tv_value);
        assertEquals(PasswordVisibility.MASK, code.getText().toString());

        // Revealed: the code of this moment (RFC 6238 from the secret) and its countdown.
        long before = System.currentTimeMillis();
        twoStep.findViewById(R.id.ic_pwd).performClick();
        long after = System.currentTimeMillis();
        OtpAuthUri otp = OtpAuthUri.parse(OTPAUTH);
        assertTrue(Arrays.asList(otp.code(before), otp.code(after)).contains(code.getText().toString()));
        assertEquals(View.VISIBLE, twoStep.findViewById(R.id.layout_progress).getVisibility());
        int secondsLeft = Integer.parseInt(row(fields, R.id.layout_two_step_code, R.id.tv_progress).getText().toString());
        // The seconds left at some moment of the tap (which may take a while on a busy machine).
        // The label rounds the fraction to hundredths, 0.15 s of a 30 s step, so up to 0.15 s
        // into a second it may still show the second before.
        boolean inTime = secondsLeft == 30;
        // Worked example: before 61,100 ms and after 61,300 ms give seconds 60 to 62, so 30, 29
        // and 28 are accepted. The 150 ms taken off before covers the rounded fraction, and 30 is
        // accepted at any moment.
        for (long second = (before - 150) / 1000; second <= after / 1000 + 1; second++) {
            inTime |= secondsLeft == 30 - second % 30;
        }
        assertTrue(String.valueOf(secondsLeft), inTime);
        // Masked again, the countdown stops (Robolectric would otherwise play it out at each idle).
        twoStep.findViewById(R.id.ic_pwd).performClick();
        assertEquals(PasswordVisibility.MASK, code.getText().toString());

        // A value that reads as no code is kept as entered, and its row still shows.
        KeyEntity other = new KeyEntity();
        KeyItem plain = new KeyItem();
        plain.setTwoStepCode("not a secret!");
        other.setBean(plain);
        KeyPreviewDialogs.showKeyPreview(host, other, false);
        View otherRow = ShadowDialog.getLatestDialog().findViewById(R.id.layout_preview).findViewById(R.id.layout_two_step_code);
        assertEquals(View.VISIBLE, otherRow.getVisibility());

        // A QR scan for a new key fills the two-step field, and its label the title and account.
        Bundle arguments = new Bundle();
        arguments.putString("templateId", TemplateIds.account);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, editIntent(context, arguments)).setup().get();
        KeyEditFragment editor = editor(activity);
        PasswordEntryForm form = (PasswordEntryForm) editor.presenter;
        // The start icon of the two-step field starts the scan screen for a result.
        activity.findViewById(R.id.item_two_step_code).findViewById(R.id.text_input_start_icon).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers a result carrying the url extra, the one the scan screen returns (see the last
        // test), straight to the editor; it fills the two-step field and, for a new key, the title
        // and username from the URI's label.
        editor.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("url", OTPAUTH));
        assertEquals(OTPAUTH, form.twoStepCodeInput.getText().toString());
        assertEquals("alice@example.com", form.usernameInput.getText().toString());
        assertEquals("Example", editor.titleEditText.getText().toString());
    }

    @Test
    public void scanScreenReadsAnOtpauthUriFromAnImage() throws Exception {
        // A picture of the QR code, as the photo picker would hand it over.
        BitMatrix matrix = new QRCodeWriter().encode(OTPAUTH, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Written as a PNG in the cache directory so it can be handed over as a file Uri.
        File file = new File(context.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();
        assertEquals("Scan a QR code", ((androidx.appcompat.widget.Toolbar) scanner.findViewById(R.id.toolbar)).getTitle().toString());
        // Passes the file Uri straight to the album-result handler. The image is decoded
        // asynchronously, so the test waits for the screen to finish, then checks that it returned
        // RESULT_OK with the URI in the url extra.
        scanner.onAlbumResult(Uri.fromFile(file));
        waitFor(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(OTPAUTH, shadowOf(scanner).getResultIntent().getStringExtra("url"));
    }
}
