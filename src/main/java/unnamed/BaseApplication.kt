/*
 * Application base that stores itself as a static instance when constructed and runs process
 * startup in onCreate: logging, context registration, a lock listener, the setup hook, lifecycle
 * observers and a per-process WebView data directory. When the stored night-mode preference is 3,
 * onConfigurationChanged keeps the theme's night state in line with the system and tells theme
 * listeners of each change.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import timber.log.Timber
import toolkit.ui.theme.ThemeManager
import toolkit.ui.theme.ThemeManager2

open class BaseApplication : Application() {
    companion object {
        lateinit var instance: BaseApplication
    }

    init {
        // Set in the initializer, so instance exists once the object is constructed, before
        // attachBaseContext or onCreate run.
        instance = this
    }

    public final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Hook called from [onCreate]; does nothing here.
     */
    open fun setup() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only night mode 3 follows the system night setting. Other modes ignore it.
        if (DisplayPreference.NIGHT_MODE.read(instance).value == 3) {
            // Example: night bits equal to UI_MODE_NIGHT_YES give true; comparing with the stored
            // state means the update and listeners run only on a real change.
            val isDarkThemeActive = newConfig.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val wasActive = ThemeManager.ThemeHolder.getState().nightMode
            if (isDarkThemeActive != wasActive) {
                ThemeManager.ThemeHolder.getState().updateTheme(false, newConfig)
                // Each registered listener is told that the theme changed.
                val iterator = ThemeManager2.themeListeners.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as Runnable).run()
                }
            }
        }

        // Cleared after every configuration change, whatever the night mode.
        ConfigurationCache.value = null
    }

    final override fun onCreate() {
        super.onCreate()

        val startTime = System.currentTimeMillis()
        // Plant the app's log tree
        val tree: Timber.Tree = AppLogTree(0)
        Timber.plant(tree)

        AppContext.application = this
        StartupInitializer()

        val listeners = ListenerRegistry2.listeners
        // The add holds the list's monitor, so it does not interleave with other code
        // synchronizing on the same list.
        synchronized(listeners) {
            listeners.add(PasswordLockToggler())
        }

        // Runs after AppContext.application and the listener are set, so an override sees both.
        setup()

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        instance.registerActivityLifecycleCallbacks(ActivityTracker())

        // Give WebView its own data directory outside the main process
        if (!ListenerRegistry2.processInfo.value.isMainProcess) {
            WebView.setDataDirectorySuffix(ListenerRegistry2.processInfo.value.processName)
        }

        val endTime = System.currentTimeMillis()
    }
}
