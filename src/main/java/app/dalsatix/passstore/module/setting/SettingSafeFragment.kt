/*
 * Applies each changed security preference to the runtime holders and the window, and drives the
 * biometric switch by hand. onCreatePreferences binds the preferences, sets their switch icons,
 * reads the current biometric state and only then registers on EventBus; onDestroy unregisters.
 * onSharedPreferenceChanged reacts to stored values by key, while onPreferenceTreeClick handles
 * the biometric toggle and the password screen. The biometric code re-reads
 * BiometricHelper.isEnabled() after each change or event rather than assuming the requested state
 * took effect.
 */
package app.dalsatix.passstore.module.setting

import android.content.SharedPreferences
import android.view.WindowManager
import androidx.preference.Preference
import app.dalsatix.passstore.R
import app.dalsatix.passstore.module.util.FragmentActivity
import toolkit.module.preference.AnimateSwitchPreference
import toolkit.ui.theme.ThemeManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BasePreferenceFragment
import unnamed.BiometricEvent
import unnamed.BiometricHelper
import unnamed.ChangePasswordFragment
import unnamed.ClipboardHelper
import unnamed.IdleTimeout
import unnamed.LockSwitchDrawable
import unnamed.PrefsManager
import unnamed.ResourceHelper
import unnamed.ScreenshotChangedEvent
import unnamed.SwitchIconConfig
import unnamed.UnlockChangeListener

/**
 * Security settings. Each switch mirrors state kept in SettingKey, BiometricHelper and PrefsManager.
 */
class SettingSafeFragment : BasePreferenceFragment() {
    /**
     * Enabled only while the stored pin_code flag is true, both at creation and on each pin_code
     * change; a missing flag reads as false and disables it.
     */
    private lateinit var pinCodePreference: Preference
    private lateinit var lockInBackground: AnimateSwitchPreference
    private lateinit var screenshotEnable: AnimateSwitchPreference
    private lateinit var biometricUnlock: AnimateSwitchPreference
    /**
     * Cached copy of BiometricHelper.isEnabled(), refreshed at creation, on each BiometricEvent
     * and after each toggle; a click uses it to decide which way to flip.
     */
    private var biometricEnabled = false

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.title_setting_safe)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBiometricEvent(event: BiometricEvent) {
        // Re-reading the helper keeps the switch matched to its state whatever the event carries.
        biometricEnabled = BiometricHelper.isEnabled()
        biometricUnlock.setChecked(biometricEnabled)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key returns without action, and keys not listed are ignored.
        when (key ?: return) {
            "pin_code" -> {
                pinCodePreference.setEnabled(PrefsManager.getInstance().prefs.getBoolean("pin_code", false))
            }
            "validate_master_pwd" -> {
                SettingKey.onValidateMasterPwdChanged()
            }
            "lock_in_background" -> {
                SettingKey.lockInBackground = PrefsManager.getInstance().prefs.getBoolean("lock_in_background", false)
            }
            "lock_in_idle" -> {
                IdleTimeout.reloadSettings()
            }
            "auto_clear_clipboard" -> {
                ClipboardHelper.onSettingChanged()
            }
            "screenshot_enable" -> {
                SettingKey.screenshotEnable = PrefsManager.getInstance().prefs.getBoolean("screenshot_enable", false)
                // FLAG_SECURE stops screenshots of the window; it is cleared when screenshots are
                // allowed and added otherwise. With no activity attached the window is left alone,
                // but the event below is still posted.
                val w = activity?.window
                if (w != null) {
                    if (SettingKey.screenshotEnable) {
                        w.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        w.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
                // Posted after SettingKey.screenshotEnable is updated, so subscribers that read
                // SettingKey see the new value.
                EventBus.getDefault().post(ScreenshotChangedEvent(SettingKey.screenshotEnable))
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // A preference without a key is reported as handled.
        when (preference.key ?: return true) {
            "unlock_biometric" -> {
                // Disabling happens at once, clearing SettingKey before the helper. Enabling works
                // through a callback that sets the switch and SettingKey from whatever state the
                // helper ends in, so if isEnabled() is still false then, the switch stays
                // unchecked.
                if (biometricEnabled) {
                    SettingKey.setBiometricUnlock(false)
                    BiometricHelper.disable()
                    biometricEnabled = false
                    biometricUnlock.setChecked(false)
                } else {
                    BiometricHelper.enable(requireActivity()) {
                        biometricEnabled = BiometricHelper.isEnabled()
                        biometricUnlock.setChecked(biometricEnabled)
                        SettingKey.setBiometricUnlock(BiometricHelper.isEnabled())
                    }
                }
            }
            "change_password" -> {
                startActivity(FragmentActivity.createIntent(activity, ChangePasswordFragment::class.java, null))
            }
        }
        return true
    }

    override fun onCreatePreferences() {
        addPreferencesFromResource(R.xml.pref_setting_safe)
        // These casts require the XML to declare these keys as AnimateSwitchPreference; any other
        // type makes the cast throw.
        biometricUnlock = findPreference<Preference>("unlock_biometric")!! as AnimateSwitchPreference
        biometricUnlock.setOnPreferenceChangeListener(UnlockChangeListener())
        pinCodePreference = findPreference<Preference>("pin_code_update")!!
        lockInBackground = findPreference<Preference>("lock_in_background")!! as AnimateSwitchPreference
        screenshotEnable = findPreference<Preference>("screenshot_enable")!! as AnimateSwitchPreference
        pinCodePreference.setEnabled(PrefsManager.getInstance().prefs.getBoolean("pin_code", false))
        // The lock switch gets its own drawable, and the two flags below turn off the default icon
        // and animation so this drawable is the one used.
        val lockIcon = LockSwitchDrawable(ThemeManager.ThemeHolder.getState().iconColor, R.raw.ic_lock_switch,
                R.drawable.twotone_lock_2_24,
                R.drawable.twotone_lock_open_2_24)
        lockInBackground.animator.customIcon = lockIcon
        lockInBackground.animator.useDefaultIcon = false
        lockInBackground.animator.useDefaultAnimation = false
        val fpConfig = SwitchIconConfig(ThemeManager.ThemeHolder.getState().iconColor, R.drawable.twotone_fingerprint_24, true)
        biometricUnlock.animator.setIconConfig(fpConfig)
        val screenshotConfig = SwitchIconConfig(ThemeManager.ThemeHolder.getState().iconColor, R.drawable.twotone_screenshot_24, true)
        screenshotEnable.animator.setIconConfig(screenshotConfig)
        biometricEnabled = BiometricHelper.isEnabled()
        biometricUnlock.setChecked(biometricEnabled)
        // Registered last, so events arrive only after biometricUnlock is bound and
        // biometricEnabled holds its first value.
        EventBus.getDefault().register(this)
    }

    override fun showsToolbar(): Boolean {
        return true
    }

    companion object {
        const val requestCode = 0
    }
}
