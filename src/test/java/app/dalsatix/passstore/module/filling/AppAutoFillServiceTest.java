/*
 * Drives AppAutoFillService through Robolectric as the autofill framework would: each test builds
 * a form with Forms, wraps it in a FillRequest or SaveRequest, and keeps what the service reports
 * through its callback. Setup makes a fresh vault and stores two logins, one for Forms.APP and one
 * for another package, before the service starts, and teardown closes the vault, so every test
 * begins with the same two keys. The locked tests take the authentication intent from the answer,
 * attach the form, open PwdAuthActivity with it, type Forms.PASSWORD and read what the screen
 * returns. The save test checks that a third key appears with the typed values.
 */
package app.dalsatix.passstore.module.filling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.os.CancellationSignal;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.util.Size;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.widget.TextView;
import android.widget.inline.InlinePresentationSpec;

import androidx.autofill.inline.UiVersions;
import androidx.autofill.inline.v1.InlineSuggestionUi;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.module.filling.autofill.AppAutoFillService;
import app.dalsatix.passstore.module.password.PwdAuthActivity;
import app.dalsatix.passstore.module.setting.SettingKey;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AccountStateHolder;
import unnamed.KeyStoreHolder;
import unnamed.PrefsManager;
import unnamed.SettingsUpdateTask;

/**
 * The autofill service as the framework drives it: a fill request for another app's login form,
 * the password screen its locked answer opens, and a save request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class AppAutoFillServiceTest {
    private AppAutoFillService service;
    /**
     * Set only by the fill callback's onSuccess, and null until then. JUnit makes a new instance
     * for each test, so it starts null every time.
     */
    private FillResponse response;

    @Before
    public void setUp() throws Exception {
        // The vault must exist before the logins are stored, and the service is started last, once
        // both keys are in place.
        Forms.freshVault();
        Forms.storeLogin(Forms.APP, "alice@example.com", "alice-pass");
        Forms.storeLogin("com.other.app", "bob", "bob-pass");
        service = Robolectric.setupService(AppAutoFillService.class);
    }

    @After
    public void tearDown() {
        Forms.closeVault();
    }

    /**
     * The request has id 1 and one FillContext whose focused id is the form's first field. A null
     * inline request means no inline suggestions are asked for. The service may answer later, so
     * this waits until the callback has stored the answer.
     */
    private void fill(AssistStructure form, InlineSuggestionsRequest inline) throws Exception {
        FillRequest request = new FillRequest(1, Collections.singletonList(new FillContext(1, form, Forms.idOf(form, 0))),
                Collections.emptyList(), null, 0, inline, null);
        // Only onSuccess is overridden, so a failure leaves response null and the wait never sees
        // an answer.
        service.onFillRequest(request, new CancellationSignal(), new FillCallback(new IFillCallback.Default() {
            @Override
            public void onSuccess(FillResponse answer) {
                response = answer;
            }
        }, 1));
        Forms.waitFor(() -> response != null);
    }

    @Test
    public void aLoginFormGetsTheKeysOfItsAppInlineToo() throws Exception {
        // One presentation spec, from 100x40 up to 400x40, carrying a style built with the
        // androidx InlineSuggestionUi v1. This lets the service attach an inline presentation to
        // its datasets.
        InlineSuggestionsRequest inline = new InlineSuggestionsRequest.Builder(Collections.singletonList(
                new InlinePresentationSpec.Builder(new Size(100, 40), new Size(400, 40))
                        .setStyle(UiVersions.newStylesBuilder().addStyle(InlineSuggestionUi.newStyleBuilder().build()).build())
                        .build())).build();
        AssistStructure form = Forms.loginForm(Forms.APP, null, null);
        fill(form, inline);
        // The first dataset is expected to be alice's, with its field ids in form order: index 0
        // takes the account and index 1 the password.
        Dataset dataset = response.getDatasets().get(0);
        assertEquals(Arrays.asList(Forms.idOf(form, 0), Forms.idOf(form, 1)), dataset.getFieldIds());
        assertEquals(Arrays.asList(AutofillValue.forText("alice@example.com"), AutofillValue.forText("alice-pass")),
                dataset.getFieldValues());
        // An inline presentation appears here only because this test passed an inline request.
        assertNotNull(dataset.getFieldInlinePresentation(0));
        // bob's key belongs to another app.
        for (Dataset other : response.getDatasets()) {
            // The list's own text is the failure message, so a failing run shows which values
            // leaked in.
            assertTrue(other.getFieldValues().toString(), !other.getFieldValues().contains(AutofillValue.forText("bob")));
        }
    }

    @Test
    public void lockedTheFormOpensThePasswordScreenWhichAnswersWithTheKeys() throws Exception {
        // With the key cleared, the answer holds no datasets (checked below), only an
        // authentication on the response itself.
        KeyStoreHolder.INSTANCE.clearKey();
        AssistStructure form = Forms.loginForm(Forms.APP, null, null);
        fill(form, null);
        assertNull(response.getDatasets());
        // Forms.intentOf reads the Intent behind the response's IntentSender, so the test can
        // start the screen itself.
        Intent unlock = Forms.intentOf(response.getAuthentication());
        // The framework hands the screen the form it is to fill.
        unlock.putExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, form);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the password is typed.
        Activity screen = Robolectric.buildActivity(PwdAuthActivity.class, unlock).setup().get();
        ((TextView) screen.findViewById(R.id.et_pwd)).setText(Forms.PASSWORD);
        screen.findViewById(R.id.tv_login).performClick();
        // The screen finishes only after the password check, which need not happen at once, so the
        // test waits for it.
        Forms.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The authentication sat on the whole response, so the screen returns a FillResponse under
        // this extra. In the next test it sat on a dataset, and a Dataset comes back instead.
        FillResponse filled = shadowOf(screen).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT);
        assertTrue(filled.getDatasets().get(0).getFieldValues().contains(AutofillValue.forText("alice-pass")));
    }

    @Test
    public void lockedWithOverviewsEachKeyIsListedAndFillsOnceUnlocked() throws Exception {
        // Keys keep an overview (the visibility setting), written while the vault was unlocked.
        PrefsManager.getInstance().putBoolean(SettingKey.VISIBILITY, true);
        // The settings update runs through Forms.onIo before clearKey, so the overviews are
        // written while the vault can still be read.
        Forms.onIo(new SettingsUpdateTask(AccountStateHolder.accountState.settings, true, 1));
        KeyStoreHolder.INSTANCE.clearKey();
        AssistStructure form = Forms.loginForm(Forms.APP, null, null);
        fill(form, null);
        // Unlike the plain locked case, the answer now has datasets even though the vault is
        // locked.
        Dataset locked = response.getDatasets().get(0);
        // The account shows; the password is not there to fill before unlocking.
        assertTrue(!locked.getFieldValues().contains(AutofillValue.forText("alice-pass")));
        // Here the authentication belongs to the dataset, not to the response.
        Intent unlock = Forms.intentOf(locked.getAuthentication());
        unlock.putExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, form);
        Activity screen = Robolectric.buildActivity(PwdAuthActivity.class, unlock).setup().get();
        ((TextView) screen.findViewById(R.id.et_pwd)).setText(Forms.PASSWORD);
        screen.findViewById(R.id.tv_login).performClick();
        Forms.waitFor(screen::isFinishing);
        Dataset filled = shadowOf(screen).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT);
        assertEquals(Arrays.asList(AutofillValue.forText("alice@example.com"), AutofillValue.forText("alice-pass")),
                filled.getFieldValues());
    }

    @Test
    public void aSaveRequestStoresTheTypedAccountAsANewKey() throws Exception {
        AssistStructure typed = Forms.loginForm("com.new.app", "carol", "carol-pass");
        // The SaveCallback constructor that takes an ISaveCallback is reached by reflection and
        // made accessible, so the test can pass its own stub.
        Constructor<SaveCallback> constructor = SaveCallback.class.getDeclaredConstructor(ISaveCallback.class);
        constructor.setAccessible(true);
        // A one-element array, so the anonymous callback can record that it was called.
        boolean[] answered = new boolean[1];
        service.onSaveRequest(new SaveRequest(new ArrayList<>(Collections.singletonList(new FillContext(1, typed, Forms.idOf(typed, 0)))), null, null),
                constructor.newInstance(new ISaveCallback.Default() {
                    @Override
                    public void onSuccess(android.content.IntentSender intentSender) {
                        answered[0] = true;
                    }
                }));
        // Checked as soon as onSaveRequest returns, so the service must answer at once. The stored
        // key is only waited for, because the store may finish later.
        assertTrue(answered[0]);
        Forms.waitFor(() -> Forms.logins().size() == 3);
        // The new key is expected last, at index 2, after the two logins from setup.
        KeyItem stored = Forms.logins().get(2);
        assertEquals("carol", stored.username);
        assertEquals("carol-pass", stored.password);
        // The new key is linked to the package of the form it was typed in.
        assertEquals("com.new.app", stored.apps.get(0).packageName);
    }
}
