/*
 * Robolectric tests of the filling settings screen, reached the way the settings tab opens it.
 * setUp builds a fresh vault holding one login, reports autofill as supported and accessibility as
 * off, clicks the tab's fill entry and builds the activity that click started. Each test then
 * flips one switch and checks both the switch and the app-wide setting or stored keys it changes.
 * tearDown closes the database so the next test opens a new one.
 */
package app.dalsatix.passstore.module.filling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.autofill.AutofillManager;

import androidx.appcompat.app.AlertDialog;

import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;
import app.dalsatix.passstore.module.setting.SettingFragment;
import app.dalsatix.passstore.module.setting.SettingKey;
import app.dalsatix.passstore.module.util.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import toolkit.module.preference.AnimateSwitchPreference;

import unnamed.DatabaseProvider;
import unnamed.FillingSettingsFragment;
import unnamed.FilterMode;
import unnamed.InlineSuggestionUtils;

/**
 * The filling settings, as the settings tab opens them: each switch turns its part on or off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class FillingSettingsFragmentTest {
    private Context context;
    private ActivityController<FragmentActivity> controller;
    private FillingSettingsFragment fragment;

    @Before
    public void setUp() throws Exception {
        // freshVault has to run before storeLogin: it opens the database and sets the master
        // password that saving a key needs.
        context = Forms.freshVault();
        Forms.storeLogin(Forms.APP, "alice", "alice-pass");
        // The device: autofill supported, no accessibility service on.
        shadowOf(context.getSystemService(AutofillManager.class)).setAutofillSupported(true);
        // With 0 here the accessibility switch starts unchecked; the accessibility test writes 1
        // later to imitate the user turning the service on.
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        // Opened from the settings tab's entry.
        FragmentActivity settings = Robolectric.buildActivity(FragmentActivity.class,
                FragmentActivity.createIntent(context, SettingFragment.class)).setup().get();
        SettingFragment tab = (SettingFragment) settings.getSupportFragmentManager().findFragmentById(settings.containerId);
        // The click only records a started activity in the shadow, so the next line builds that
        // recorded intent into a real screen.
        tab.onPreferenceTreeClick(tab.findPreference("setting_fill"));
        // setup() runs create, start and resume, so the fragment is attached and its preferences
        // exist before any test reads them.
        controller = Robolectric.buildActivity(FragmentActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        fragment = (FillingSettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(controller.get().containerId);
    }

    @After
    public void tearDown() {
        Forms.closeVault();
    }

    /**
     * Returns whether the fragment handled the click; the tests ignore it and check the switches
     * instead.
     */
    private boolean click(String key) {
        return fragment.onPreferenceTreeClick(fragment.findPreference(key));
    }

    private KeyEntity storedKey() throws Exception {
        // Runs on the io thread because the query uses the database; index 0 is the "alice" login
        // stored in setUp, and the call throws if nothing is stored.
        return Forms.onIo(() -> DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.LOGIN).get(0));
    }

    @Test
    public void theAutofillSwitchGoesThroughTheSystemPicker() {
        assertFalse(fragment.autofillServicePref.isChecked());
        // The keyboard row stays disabled until the autofill switch is on.
        assertFalse(fragment.keyboardPref.isEnabled());
        click(SettingKey.AUTOFILL_SERVICE);
        Intent picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE, picker.getAction());
        // The picker's answer goes straight to the fragment with request code 1 and no data;
        // RESULT_OK alone turns the switch on and enables the keyboard row.
        fragment.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(fragment.autofillServicePref.isChecked());
        assertTrue(fragment.keyboardPref.isEnabled());
    }

    @Test
    public void theVisibilitySwitchWritesAndClearsTheKeysOverviews() throws Exception {
        click(SettingKey.VISIBILITY);
        // The change finishes off the main thread, so waitFor keeps idling the looper until the
        // switch shows it.
        Forms.waitFor(() -> fragment.visibilityPref.isChecked());
        assertTrue(SettingKey.isVisibilityEnabled());
        assertTrue(storedKey().getOverview().title.equals("alice"));
        // A key saved from now on keeps its overview too.
        Forms.storeLogin("com.other.app", "bob", "bob-pass");
        // Index 1 is the second stored key, bob's, saved after the switch was turned on.
        assertNotNull(Forms.onIo(() -> DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.LOGIN).get(1)).overview);

        click(SettingKey.VISIBILITY);
        // A second click turns it off, and the overview already stored on alice's key is cleared.
        Forms.waitFor(() -> !fragment.visibilityPref.isChecked());
        assertNull(storedKey().overview);
    }

    @Test
    public void theAccessibilitySwitchFollowsTheSystemsSettings() {
        AnimateSwitchPreference accessibility = fragment.accessibilityPref;
        assertFalse(accessibility.isChecked());
        click(SettingKey.ACCESSIBILITY);
        // Turning it on is explained first, then done in the system's settings.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the task the button posted, so the started settings activity is recorded before it
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // The enabled-services entry is the package name, a slash and the service class, as the
        // system writes it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                context.getPackageName() + "/" + FillingAccessibilityService.class.getName());
        // The switch reads the system settings again only when the screen resumes, so pause and
        // resume stand in for coming back from the settings app.
        controller.pause().resume();
        assertTrue(accessibility.isChecked());
    }

    @Test
    public void theInlineSwitchIsWhatAutofillReads() {
        // Inline suggestions are on by default, and one click on the row turns off the value
        // autofill reads.
        assertTrue(InlineSuggestionUtils.isInlineEnabled());
        fragment.inlinePref.performClick();
        assertFalse(InlineSuggestionUtils.isInlineEnabled());
    }
}
