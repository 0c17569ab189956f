/*
 * Opens each activity that the autofill service links from its answer, and checks the result that
 * activity hands back. entryFor asks a new AppAutoFillService for a fill answer, skips datasets
 * that fill directly, and returns the authentication intent aimed at the wanted activity, with the
 * form attached as the framework would. The tests cover an SMS code read from an inbox provider
 * registered under the "sms" authority, a code delivered by a Play services client after a consent
 * round trip, a login picked from the searchable list, a new account saved from the editor, and a
 * note that is previewed rather than filled. Each test starts with a fresh vault and closes it
 * afterwards.
 */
package app.dalsatix.passstore.module.filling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.CancellationSignal;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.text.InputType;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.phone.SmsCodeAutofillClient;
import com.google.android.gms.auth.api.phone.SmsCodeRetriever;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverStatusCodes;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.filling.autofill.AppAutoFillService;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ClickThrottle;
import unnamed.DatabaseProvider;
import unnamed.GooglePlayOtpPresenter;
import unnamed.KeyEditFragment;
import unnamed.KeyListAdapter;
import unnamed.PasswordEntryForm;
import unnamed.TemplateIds;

/**
 * The filling screens, opened from the entries the autofill service offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class FillingScreensTest {
    /**
     * Set by the fill callback in entryFor, and null until the service answers.
     */
    private FillResponse response;

    @Before
    public void setUp() throws Exception {
        Forms.freshVault();
    }

    @After
    public void tearDown() {
        Forms.closeVault();
    }

    /** The entry of the service's answer whose screen is the given one. */
    private Intent entryFor(AssistStructure form, Class<? extends Activity> screen) throws Exception {
        // A new service is set up on each call, so each call sees the vault as it is at that
        // moment.
        AppAutoFillService service = Robolectric.setupService(AppAutoFillService.class);
        FillRequest request = new FillRequest(1, Collections.singletonList(new FillContext(1, form, Forms.idOf(form, 0))),
                Collections.emptyList(), null, 0, null, null);
        service.onFillRequest(request, new CancellationSignal(), new FillCallback(new IFillCallback.Default() {
            @Override
            public void onSuccess(FillResponse answer) {
                response = answer;
            }
        }, 1));
        Forms.waitFor(() -> response != null);
        for (Dataset dataset : response.getDatasets()) {
            // The keys' own entries fill at once.
            if (dataset.getAuthentication() == null) {
                continue;
            }
            Intent intent = Forms.intentOf(dataset.getAuthentication());
            // The first dataset whose intent targets the screen's class wins. If none matches, the
            // AssertionError names the screen, so the failure is clear instead of a null pointer
            // later.
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent.putExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, form);
            }
        }
        throw new AssertionError("no entry opens " + screen.getSimpleName());
    }

    private AssistStructure codeForm() throws Exception {
        AssistStructure.ViewNode code = Forms.field(InputType.TYPE_CLASS_NUMBER, "code", null);
        // The hints sit in a private field of ViewNode, so they are set by reflection. With the
        // "smsOTPCode" hint the service is expected to offer the FillingSMSCodeActivity entry, and
        // the SMS tests rely on that.
        java.lang.reflect.Field hints = AssistStructure.ViewNode.class.getDeclaredField("mAutofillHints");
        hints.setAccessible(true);
        hints.set(code, new String[]{"smsOTPCode"});
        return Forms.structure(Forms.APP, code);
    }

    /** The device's SMS inbox, holding one message that came just now. */
    public static final class Inbox extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row holds a body with a six-digit code, the current time and a read flag of 0,
            // so the message is new and unread. Uri, projection and selection are ignored, so
            // every query gets this row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"body", "date", "read"});
            cursor.addRow(new Object[]{"Example: your login code is 482913, valid 5 minutes.", System.currentTimeMillis(), 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theCodeOfTheLatestSmsFillsTheCodeField() throws Exception {
        // The provider answers for the "sms" authority, and READ_SMS is granted so the screen may
        // query it.
        Robolectric.setupContentProvider(Inbox.class, "sms");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_SMS);
        AssistStructure form = codeForm();
        // Nothing is tapped: once set up, the screen reads the inbox and finishes on its own, with
        // 482913 taken from the body.
        Activity screen = Robolectric.buildActivity(FillingSMSCodeActivity.class, entryFor(form, FillingSMSCodeActivity.class)).setup().get();
        Forms.waitFor(screen::isFinishing);
        Dataset filled = shadowOf(screen).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT);
        // The returned dataset fills only the code field, the form's first and only field.
        assertEquals(Collections.singletonList(Forms.idOf(form, 0)), filled.getFieldIds());
        assertEquals(AutofillValue.forText("482913"), filled.getFieldValues().get(0));
    }

    /** Play services: it wants the user's consent once, then starts. */
    private static final class PlayServices implements SmsCodeAutofillClient {
        /**
         * Counts the calls to startSmsCodeRetriever, and permission state depends on it.
         */
        int starts;

        @Override
        public Task<Void> startSmsCodeRetriever() {
            // First call (starts 0, then 1): a failed task with a ResolvableApiException whose
            // status is USER_PERMISSION_REQUIRED and carries the consent PendingIntent. Second
            // call (starts 1, then 2): success.
            if (starts++ == 0) {
                PendingIntent consent = PendingIntent.getActivity(ApplicationProvider.getApplicationContext(), 0,
                        new Intent("com.google.android.gms.CONSENT"), PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(new ResolvableApiException(
                        new Status(SmsRetrieverStatusCodes.USER_PERMISSION_REQUIRED, null, consent)));
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Integer> checkPermissionState() {
            // Reports GRANTED only after a successful start, when starts has reached 2. Before
            // that it reports NONE.
            return Tasks.forResult(starts > 1 ? PermissionState.GRANTED : PermissionState.NONE);
        }

        @Override
        public Task<Boolean> hasOngoingSmsRequest(String packageName) {
            return Tasks.forResult(false);
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }
    }

    @Test
    public void onGooglePlayTheCodeComesFromPlayServicesAfterTheUsersConsent() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Sets the "channel" metadata to "googleplay" on the app's package info, so the screen
        // takes the Play services path. The cast below depends on that presenter being chosen.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("channel", "googleplay");
        AssistStructure form = codeForm();
        FillingSMSCodeActivity screen = Robolectric.buildActivity(FillingSMSCodeActivity.class,
                entryFor(form, FillingSMSCodeActivity.class)).setup().get();
        ((GooglePlayOtpPresenter) screen.presenter).client = new PlayServices();
        screen.retryButton.performClick();
        // The consent PendingIntent is started for a result. The test waits for that request and
        // checks its request code.
        Forms.waitFor(() -> shadowOf(screen).getLastIntentSenderRequest() != null);
        // Play services asked the user, who consents.
        assertEquals(1, shadowOf(screen).getLastIntentSenderRequest().requestCode);
        // Reporting RESULT_OK for request 1 leads to the second start, which succeeds, and the
        // presenter then waits for the broadcast.
        shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, null);
        Forms.waitFor(() -> ((GooglePlayOtpPresenter) screen.presenter).receiving);
        // Play services sends the code of the SMS that came, as only it may.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION);
        // The broadcast has a success status and the code, and the screen finishes with that code
        // in its result dataset.
        app.sendBroadcast(new Intent(SmsCodeRetriever.SMS_CODE_RETRIEVED_ACTION)
                .putExtra(SmsCodeRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsCodeRetriever.EXTRA_SMS_CODE, "771204"));
        Forms.waitFor(screen::isFinishing);
        Dataset filled = shadowOf(screen).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT);
        assertEquals(AutofillValue.forText("771204"), filled.getFieldValues().get(0));
    }

    @Test
    public void aKeyChosenByHandFromTheListFillsTheForm() throws Exception {
        Forms.storeLogin(Forms.APP, "alice@example.com", "alice-pass");
        Forms.storeLogin("com.other.app", "bob", "bob-pass");
        AssistStructure form = Forms.loginForm(Forms.APP, null, null);
        FillingKeyListActivity screen = Robolectric.buildActivity(FillingKeyListActivity.class,
                entryFor(form, FillingKeyListActivity.class)).setup().get();
        RecyclerView list = screen.dialog.findViewById(R.id.rv_keys);
        // The sheet lists the logins of every app; a search finds bob's.
        Forms.waitFor(() -> list.getAdapter().getItemCount() == 4);
        ((EditText) screen.dialog.findViewById(R.id.et_search)).setText("bob");
        // The child count is waited for as well, so the row views exist before one is clicked. The
        // row tapped is the second child.
        Forms.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Forms.waitFor(screen::isFinishing);
        Dataset filled = shadowOf(screen).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT);
        // Both ids of the form come back, account first, filled with bob's values even though his
        // key belongs to another app.
        assertEquals(Arrays.asList(Forms.idOf(form, 0), Forms.idOf(form, 1)), filled.getFieldIds());
        assertEquals(Arrays.asList(AutofillValue.forText("bob"), AutofillValue.forText("bob-pass")), filled.getFieldValues());
    }

    @Test
    public void aNewAccountMadeWhileFillingIsStoredEncryptedAndFilled() throws Exception {
        AssistStructure form = Forms.loginForm(Forms.APP, null, null);
        FillingNewAccountActivity screen = Robolectric.buildActivity(FillingNewAccountActivity.class,
                entryFor(form, FillingNewAccountActivity.class)).setup().get();
        // The editor fragment is found by its tag. Its presenter holds the username and password
        // inputs.
        KeyEditFragment editor = (KeyEditFragment) screen.getSupportFragmentManager().findFragmentByTag("KeyEditFragment");
        PasswordEntryForm fields = (PasswordEntryForm) editor.presenter;
        editor.titleEditText.setText("Example");
        fields.usernameInput.setText("dave");
        fields.passwordInput.setText("dave-pass");
        // The create menu item saves the new key, and the screen finishes once it has done so.
        editor.getToolBar().getMenu().performIdentifierAction(R.id.item_create, 0);
        Forms.waitFor(screen::isFinishing);
        Dataset filled = shadowOf(screen).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT);
        assertEquals(Arrays.asList(AutofillValue.forText("dave"), AutofillValue.forText("dave-pass")), filled.getFieldValues());
        // Stored under the master key, linked to the app it was made for.
        KeyEntity stored = Forms.onIo(() -> DatabaseProvider.getDatabase().keyDao().findAllActive()).get(0);
        assertFalse(stored.details.contains("dave"));
        KeyItem item = stored.getBean();
        assertEquals("dave-pass", item.password);
        assertEquals(Forms.APP, item.apps.get(0).packageName);
    }

    @Test
    public void onAllKeysAKeyOfAnotherKindIsPreviewedInsteadOfFilled() throws Exception {
        Forms.storeLogin(Forms.APP, "alice@example.com", "alice-pass");
        // A note is saved straight through the DAO, with a title and no username or password.
        Forms.onIo(() -> {
            KeyEntity note = new KeyEntity();
            note.templateId = TemplateIds.note;
            KeyItem item = new KeyItem();
            item.title = "Door code";
            note.setBean(item);
            DatabaseProvider.getDatabase().keyDao().save(note);
            return null;
        });
        AssistStructure form = Forms.loginForm(Forms.APP, null, null);
        FillingKeyListActivity screen = Robolectric.buildActivity(FillingKeyListActivity.class,
                entryFor(form, FillingKeyListActivity.class)).setup().get();
        RecyclerView list = screen.dialog.findViewById(R.id.rv_keys);
        KeyListAdapter keys = (KeyListAdapter) list.getAdapter();
        // The logins first; all keys on the second button.
        Forms.waitFor(() -> keys.getItemCount() == 2);
        screen.dialog.findViewById(R.id.btn_all).performClick();
        Forms.waitFor(() -> keys.getItemCount() == 4 && list.getChildCount() == 4);
        // Stays -1 if no note is found. If there were several, the last one wins.
        int note = -1;
        for (int i = 0; i < keys.getItemCount(); i++) {
            if (keys.getItem(i) instanceof KeyEntity && TemplateIds.note.equals(((KeyEntity) keys.getItem(i)).templateId)) {
                note = i;
            }
        }
        // The throttle's last click time is set to 0 before the tap, so this tap is not held back
        // by an earlier click.
        ClickThrottle.lastClickTime = 0L;
        list.findViewHolderForAdapterPosition(note).itemView.performClick();
        // Runs the work posted to the main looper, so the preview dialog is shown before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        Dialog preview = ShadowDialog.getLatestDialog();
        // The preview is a new dialog, separate from the list sheet, and the screen stays open
        // instead of returning a fill.
        assertNotSame(screen.dialog, preview);
        assertEquals("Door code", ((TextView) preview.findViewById(R.id.layout_title).findViewById(R.id.tv_title)).getText().toString());
    }
}
