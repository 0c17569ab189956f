package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import toolkit.ui.theme.ThemeHolder
import toolkit.ui.theme.ThemeManager2

/**
 * A single process-wide instance, reachable through the companion object.
 */
open class MainApplication2 : Application() {
    companion object {
        lateinit var instance: MainApplication2
    }

    /**
     * Set during construction, so `instance` is usable before `onCreate` runs.
     */
    init {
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

        // Only theme mode 3 follows the system night setting. Other modes ignore it.
        if (ThemeSettings.get(instance).themeMode == 3) {
            val defaultMode = ThemeDefaults.defaultMode
            val isDarkThemeActive = newConfig.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val wasActive = ThemeHolder.provider.getState().isDarkTheme
            // The configuration is re-applied only when the night bit changed, so other
            // configuration changes leave the theme state alone.
            if (isDarkThemeActive != wasActive) {
                ThemeHolder.provider.getState().applyConfiguration(false, newConfig)
                // Throws as soon as a listener is registered.
                val iterator = ThemeManager2.listeners.iterator()
                if (iterator.hasNext()) {
                    throw Failures.forIterator(iterator)
                }
            }
        }

        // Cleared on every configuration change, whatever the theme mode.
        ConfigurationCache.value = null
    }

    final override fun onCreate() {
        super.onCreate()

        val startTime = System.currentTimeMillis()
        // Plant the app's log tree
        val tree: TreeLogger.Tree = AppLogTree(0)
        val root = TreeLogger.Root
        // A tree planted into itself is rejected before the shared list is touched.
        if (tree === root) {
            Checks.fail("Cannot plant Timber into itself.")
            return
        }
        val trees = TreeLogger.trees
        // The tree list is shared, so changes to it happen under its own lock.
        synchronized(trees) {
            trees.add(tree)
            trees.toArray(arrayOfNulls<TreeLogger.Tree>(0))
        }

        // Set before `StartupInitializer` and the listener registration below, so they can read
        // the application.
        AppContext.application = this
        StartupInitializer()

        val listenerMode = AppListenerDefaults.mode
        val listener = AppListener()
        val listenerSet = SharedListenerSet.getInstance(instance)
        synchronized(listenerSet) {
            listenerSet.listeners.add(listener)
            listenerSet.refresh()
        }
        val entry = AppListenerEntry(listener)
        val listeners = ListenerRegistry2.listeners
        synchronized(listeners) {
            listeners.add(entry)
        }

        // Runs after the listeners are registered, so subclass setup can rely on them.
        setup()

        androidx.lifecycle.oO0OO0O.oO0o0O00.oO0o000O.oO0OO00(AppLifecycleObserver())
        instance.registerActivityLifecycleCallbacks(ActivityTracker())

        // Give WebView its own data directory outside the main process
        if (!ListenerRegistry2.processInfo.value.isMainProcess) {
            // WebView allows this only before it is first used in the process. The process name
            // keeps each non-main process's data apart.
            WebView.setDataDirectorySuffix(ListenerRegistry2.processInfo.value.processName)
        }

        val endTime = System.currentTimeMillis()
    }
}
