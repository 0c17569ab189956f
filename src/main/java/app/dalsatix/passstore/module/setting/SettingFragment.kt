/*
 * Top-level settings screen that routes each preference key to its own screen or action and shows
 * a cloud sync status icon. The fragment registers on the default EventBus in onCreate and
 * unregisters in onDestroy. While registered, CloudSyncRecord events are delivered to
 * onCloudSyncRecordUpdate on the main thread. onCreatePreferences inflates the XML and binds
 * syncPreference, then sets the first icon from CloudSyncStore.cachedRecord. Later events go
 * through the same updateSyncIcon.
 */
package app.dalsatix.passstore.module.setting

import android.os.Bundle
import androidx.preference.Preference
import app.dalsatix.passstore.R
import app.dalsatix.passstore.module.purchase.PremiumActivity
import app.dalsatix.passstore.module.util.FragmentActivity
import app.cloudsync.core.model.CloudSyncRecord
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AboutSettingsFragment
import unnamed.BasePreferenceFragment
import unnamed.CloudSyncStore
import unnamed.DiceDialog
import unnamed.DisplaySettingFragment
import unnamed.FillingSettingsFragment
import unnamed.MockDataConsumer
import unnamed.MockDataSource
import unnamed.PrimeFragment
import unnamed.ResourceHelper
import unnamed.SyncSettingsFragment

class SettingFragment : BasePreferenceFragment() {
    /**
     * Bound in onCreatePreferences; updateSyncIcon reads it, so that method works only after
     * binding.
     */
    private lateinit var syncPreference: Preference

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.title_settings)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudSyncRecordUpdate(record: CloudSyncRecord) {
        updateSyncIcon(record)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // A preference without a key returns false so default handling runs; every keyed
        // preference, matched or not, is reported handled by the true below.
        when (preference.key ?: return false) {
            "setting_sync" -> {
                startActivity(FragmentActivity.createIntent(requireContext(), SyncSettingsFragment::class.java, null))
            }
            "setting_about" -> {
                startActivity(FragmentActivity.createIntent(requireContext(), AboutSettingsFragment::class.java, null))
            }
            "setting_fill" -> {
                startActivity(FragmentActivity.createIntent(requireContext(), FillingSettingsFragment::class.java, null))
            }
            "setting_display" -> {
                startActivity(FragmentActivity.createIntent(requireContext(), DisplaySettingFragment::class.java, null))
            }
            "setting_safe" -> {
                startActivity(FragmentActivity.createIntent(requireContext(), SettingSafeFragment::class.java, null))
            }
            "setting_prime" -> {
                // Unlike the other entries, this one passes PremiumActivity as the activity class
                // that hosts the fragment.
                startActivity(FragmentActivity.createIntent(requireContext(), PrimeFragment::class.java, null, PremiumActivity::class.java))
            }
            "setting_dice" -> {
                DiceDialog(requireContext()).dialog.show()
            }
            "data_mock" -> {
                // Single.fromCallable runs the source on an io thread, and MockDataConsumer
                // receives its result on the main thread.
                val mock = MockDataSource()
                Single.fromCallable(mock).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(MockDataConsumer())
            }
        }
        return true
    }

    override fun onCreatePreferences() {
        addPreferencesFromResource(R.xml.pref_setting_layout)
        syncPreference = findPreference<Preference>("setting_sync")!!
        updateSyncIcon(CloudSyncStore.cachedRecord)
    }

    override fun showsToolbar(): Boolean {
        return true
    }

    /**
     * Only a non-null record whose success is false shows the problem icon; a null record, such as
     * no cached record yet, and a successful record both show the normal cloud icon.
     */
    fun updateSyncIcon(record: CloudSyncRecord?) {
        val syncPreference = syncPreference
        if (record != null && !record.success) {
            syncPreference.setIcon(R.drawable.twotone_cloud_sync_problem_24)
        } else {
            syncPreference.setIcon(R.drawable.twotone_cloud_circle_24)
        }
    }
}
