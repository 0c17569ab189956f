/*
 * Settings screen for form filling, with switches for the autofill service, inline suggestions,
 * the keyboard, a visibility setting and an accessibility service. onCreatePreferences inflates
 * the screen, caches the switches, gets the AutofillManager and draws the initial state. After
 * that, onPreferenceTreeClick handles clicks by sending the user to system settings or by running
 * a background settings update. Results from the system come back in onActivityResult (the
 * autofill picker, request code 1) and in onResume (accessibility, only when
 * awaitingAccessibilityReturn was set before leaving). updateAutofillState keeps the
 * autofillEnabled flag, the autofill switch and the keyboard switch's enabled state in step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.autofill.AutofillManager;

import androidx.preference.Preference;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;
import app.dalsatix.passstore.module.setting.SettingKey;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import toolkit.module.preference.AnimateSwitchPreference;
import toolkit.ui.theme.ThemeManager;

public final class FillingSettingsFragment extends BasePreferenceFragment {
    /**
     * Local mirror of whether this app's autofill service is on; a click uses it to choose between
     * disabling and requesting the service.
     */
    public boolean autofillEnabled;
    public AnimateSwitchPreference autofillServicePref;
    /**
     * Null when the system gives no AutofillManager; the support and enabled checks below treat
     * null as unsupported or disabled.
     */
    public AutofillManager autofillManager;
    public AnimateSwitchPreference inlinePref;
    public AnimateSwitchPreference keyboardPref;
    public AnimateSwitchPreference visibilityPref;
    public AnimateSwitchPreference accessibilityPref;
    /**
     * Set just before leaving for the system accessibility settings, so that onResume rechecks the
     * service once on return instead of on every resume.
     */
    public boolean awaitingAccessibilityReturn;

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        if (key != null) {
            if (key.equals(SettingKey.ACCESSIBILITY)) {
                AnimateSwitchPreference animateSwitchPreference = this.accessibilityPref;
                // A checked switch means the service is on, so the user goes straight to system
                // settings; otherwise a dialog explains the service first.
                if (animateSwitchPreference.isChecked()) {
                    this.awaitingAccessibilityReturn = true;
                    this.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    return true;
                }
                AppDialogBuilder builder = AppDialogBuilder.create(this.requireContext());
                builder.title = getText(R.string.dialog_accesibility_title);
                builder.setMessage(getText(R.string.dialog_accesibility_message));
                // The message starts at the start edge (gravity 8388611), as material dialogs do.
                ((AlertBuilderWrapper) builder.alertBuilder).params.negativeText = getText(R.string.word_cancel);
                // The return flag is set only on confirm, so cancelling the dialog does not
                // trigger a recheck on the next resume.
                builder.setPositiveButton(getText(R.string.dialog_accesibility_action), (dialog, which) -> {
                    this.awaitingAccessibilityReturn = true;
                    this.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                });
                builder.show();
                return true;
            }
            if (key.equals(SettingKey.AUTOFILL_SERVICE)) {
                // When the service is on, it is switched off directly through AutofillManager and
                // the switch is updated without a round trip to the system.
                if (this.autofillEnabled) {
                    AutofillManager autofillManager = this.autofillManager;
                    autofillManager.disableAutofillServices();
                    this.updateAutofillState(false);
                    return true;
                }
                AutofillManager autofillManager2 = this.autofillManager;
                boolean autofillSupported = false;
                boolean serviceEnabled;
                if (autofillManager2 != null) {
                    try {
                        serviceEnabled = autofillManager2.hasEnabledAutofillServices();
                    } catch (Exception e) {
                        e.printStackTrace();
                        serviceEnabled = false;
                    }
                } else {
                    serviceEnabled = false;
                }
                // If this app's service is already enabled, the stored flag was stale, so the
                // state is refreshed and no picker is opened.
                if (serviceEnabled) {
                    this.updateAutofillState(true);
                    return true;
                }
                // If autofill is unsupported, nothing opens and the switch keeps the state
                // updateAutofillState last gave it.
                AutofillManager autofillManager3 = this.autofillManager;
                if (autofillManager3 != null) {
                    try {
                        autofillSupported = autofillManager3.isAutofillSupported();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (autofillSupported) {
                    Intent intent = new Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE");
                    // The package: data names this app so the system picker offers its service;
                    // request code 1 is matched in onActivityResult.
                    intent.setData(Uri.parse("package:" + BaseApplication.instance.getPackageName()));
                    this.startActivityForResult(intent, 1);
                }
            } else if (key.equals(SettingKey.VISIBILITY)) {
                // A non-cancellable loading dialog blocks input while the setting is written on an
                // io thread; NetworkMonitor gets the outcome on the main thread, together with the
                // dialog and the new value.
                LoadingDialog loadingDialog = new LoadingDialog(this.requireContext());
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // The new value inverts the stored setting, not the switch's current checked
                // state.
                boolean visible = !SettingKey.isVisibilityEnabled();
                SettingsRepository settingsRepository = AccountStateHolder.accountState.settings;
                Single task = Single.fromCallable(new SettingsUpdateTask(settingsRepository, visible, 1)).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                task.observeOn(mainThread).subscribe(new NetworkMonitor(loadingDialog, visible, this));
            }
        }
        return true;
    }

    @Override
    public final void onCreatePreferences() {
        // XML inflate
        addPreferencesFromResource(R.xml.pref_setting_fill);

        // Get Autofill Service Preference Item
        this.autofillServicePref = (AnimateSwitchPreference) findPreference(SettingKey.AUTOFILL_SERVICE);
        this.inlinePref = (AnimateSwitchPreference) findPreference(SettingKey.INLINE_SUGGESTIONS);
        this.keyboardPref = (AnimateSwitchPreference) findPreference(SettingKey.KEYBOARD);
        this.visibilityPref = (AnimateSwitchPreference) findPreference(SettingKey.VISIBILITY);
        // A plain preference whose click only opens the system keyboard list.
        Preference inputSettingPreference = findPreference("input_setting");
        inputSettingPreference.setOnPreferenceClickListener(preference -> {
            openInputMethodSettings(preference);
            return true;
        });

        // Get Accessibility Preference Item
        this.accessibilityPref = (AnimateSwitchPreference) findPreference(SettingKey.ACCESSIBILITY);
        // The same PreferenceListener kind 1 is attached to the accessibility, autofill and
        // visibility switches.
        accessibilityPref.setOnPreferenceChangeListener(new PreferenceListener(1));
        // Runs only after accessibilityPref is assigned, because it writes that switch's checked
        // state.
        refreshAccessibilityState();

        this.autofillServicePref.setOnPreferenceChangeListener(new PreferenceListener(1));

        Preference preference = this.visibilityPref;
        preference.setOnPreferenceChangeListener(new PreferenceListener(1));

        // Bind Icons
        this.autofillServicePref.animator.setIcon(new TintedIcon(ThemeManager.ThemeHolder.getState().iconColor, R.drawable.twotone_auto_fix_normal_24, 8));
        this.inlinePref.animator.setIcon(new TintedIcon(ThemeManager.ThemeHolder.getState().iconColor, R.drawable.twotone_textsms_24, 8));
        this.keyboardPref.animator.setIcon(new TintedIcon(ThemeManager.ThemeHolder.getState().iconColor, R.drawable.twotone_keyboard_alt_24, 8));
        this.visibilityPref.animator.setIcon(new TintedIcon(ThemeManager.ThemeHolder.getState().iconColor, R.drawable.twotone_visibility_24, 12));
        this.accessibilityPref.animator.setIcon(new TintedIcon(ThemeManager.ThemeHolder.getState().iconColor, R.drawable.twotone_accessibility_new_24, 8));

        // Render Default State
        AutofillManager m = BaseApplication.instance.getSystemService(AutofillManager.class);
        this.autofillManager = m;
        boolean hasEnabledAutofillServices;
        if (m != null) {
            try {
                hasEnabledAutofillServices = m.hasEnabledAutofillServices();
            } catch (Exception e) {
                e.printStackTrace();
                hasEnabledAutofillServices = false;
            }
        } else {
            hasEnabledAutofillServices = false;
        }
        updateAutofillState(hasEnabledAutofillServices);

        // Set Default State
        this.visibilityPref.setChecked(SettingKey.isVisibilityEnabled());

        // Preference Version Check
        if (InlineSuggestionUtils.isAtLeastR()) {
            // The keyboard switch is made visible only when isAtLeastR holds; otherwise it keeps
            // the visibility the XML gives it.
            Preference preference2 = this.keyboardPref;
            (preference2 != null ? preference2 : null).setVisible(true);
        }
    }

    @Override
    public final String getTitle() {
        return ResourceHelper.getString(R.string.title_setting_fill);
    }

    /**
     * Stores the flag and checks the switch to match. The switch is enabled only where autofill is
     * supported, and the keyboard switch only while the service is on.
     */
    public final void updateAutofillState(boolean enabled) {
        this.autofillEnabled = enabled;
        this.autofillServicePref.setChecked(enabled);
        Preference preference = this.autofillServicePref;
        AutofillManager autofillManager = this.autofillManager;
        boolean autofillSupported;
        if (autofillManager != null) {
            try {
                autofillSupported = autofillManager.isAutofillSupported();
            } catch (Exception e) {
                e.printStackTrace();
                autofillSupported = false;
            }
        } else {
            autofillSupported = false;
        }
        preference.setEnabled(autofillSupported);
        Preference preference2 = this.keyboardPref;
        (preference2 != null ? preference2 : null).setEnabled(this.autofillEnabled);
    }

    @Override
    public final boolean showsToolbar() {
        return true;
    }

    /**
     * Reads the system's secure settings directly to see whether FillingAccessibilityService
     * appears in the enabled list.
     */
    public final void refreshAccessibilityState() {
        AnimateSwitchPreference animateSwitchPreference = this.accessibilityPref;
        Context requireContext = requireContext();
        boolean serviceOn = false;
        // The package/canonical-class form matches how entries appear in the enabled list; the
        // match is case-insensitive.
        String serviceName = requireContext.getPackageName() + "/" + FillingAccessibilityService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        // If the setting does not exist, accessibilityEnabled stays 0 and the switch shows
        // unchecked.
        try {
            accessibilityEnabled = Settings.Secure.getInt(requireContext.getApplicationContext().getContentResolver(), "accessibility_enabled");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // The enabled list is colon-separated, so "a.b/a.b.Svc:c.d/c.d.Other" splits into two
        // names, each compared with serviceName.
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        // The list is read only when the global flag is 1; any other value leaves the switch
        // unchecked.
        if (accessibilityEnabled == 1) {
            String enabledServices = Settings.Secure.getString(requireContext.getApplicationContext().getContentResolver(), "enabled_accessibility_services");
            if (enabledServices != null) {
                simpleStringSplitter.setString(enabledServices);
                while (true) {
                    if (simpleStringSplitter.hasNext()) {
                        if (simpleStringSplitter.next().equalsIgnoreCase(serviceName)) {
                            serviceOn = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        animateSwitchPreference.setChecked(serviceOn);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; a cancelled or failed picker leaves the autofill state
        // unchanged.
        if (i2 == -1 && i == 1) {
            updateAutofillState(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.awaitingAccessibilityReturn) {
            // Cleared before refreshing, so later resumes that did not pass through the settings
            // screen skip the check.
            this.awaitingAccessibilityReturn = false;
            refreshAccessibilityState();
        }
    }

    /**
     * Opens the system's keyboard settings, where the app's keyboard is turned on.
     */
    public final void openInputMethodSettings(Preference preference) {
        // Has no result handling; the switches are not refreshed after returning from the keyboard
        // settings.
        Intent intent = new Intent();
        intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
        startActivity(intent);
    }
}
