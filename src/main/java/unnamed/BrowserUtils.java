/*
 * Opens the app's store page and web links. openMarket and the plain-browser path of openUrl first
 * check that some activity resolves the intent, and show a toast if none does. The Custom Tabs
 * path builds a themed intent and relies on catching a failed start instead. openUrlString parses
 * a string and turns any exception into a toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

public class BrowserUtils {
    public static void openMarket() {
        String str = "market://details?id=" + BaseApplication.instance.getPackageName();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, required because the application object, not an
        // activity, starts the intent.
        intent.addFlags(268435456);
        if (canResolveIntent(intent)) {
            BaseApplication.instance.startActivity(intent);
        } else {
            ToastHelper.show(R.string.tip_no_app_store);
        }
    }

    public static boolean openUrl(Context context, Uri url, boolean useCustomTabs) {
        if (useCustomTabs) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            ThemeManager themeManager = ThemeManager.ThemeHolder.getState();
            // In the transparent theme state the toolbar uses the custom background colour instead
            // of the status bar colour.
            int statusBarColor = themeManager.isTransparentState ? themeManager.customBackgroundColor : themeManager.getStatusBarColor();
            int bottomBarColor = themeManager.getStatusBarColor();
            // OR-ing with -16777216 (0xFF000000) forces full alpha on the toolbar and navigation
            // bar colours; the secondary toolbar and divider keep the raw colours.
            CustomTabColorSchemeParams colorSchemeParams = new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(statusBarColor | -16777216)
                    .setSecondaryToolbarColor(statusBarColor)
                    .setNavigationBarColor(bottomBarColor | -16777216)
                    .setNavigationBarDividerColor(bottomBarColor)
                    .build();
            // 1 and 2 are CustomTabsIntent's COLOR_SCHEME_LIGHT and COLOR_SCHEME_DARK; the colour
            // params are registered only for the chosen scheme.
            int i = themeManager.darkMode ? 2 : 1;
            builder.setColorScheme(i);
            builder.setColorSchemeParams(i, colorSchemeParams);
            builder.setBackgroundInteractionEnabled(true);
            builder.setUrlBarHidingEnabled(true);
            builder.setShowTitle(true);
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
            CustomTabsIntent customTabsIntent = builder.build();
            // There is no resolve check on this path, so a missing handler surfaces as an
            // exception from startActivity and becomes false plus a toast.
            try {
                Intent intent2 = customTabsIntent.intent;
                intent2.setData(url);
                context.startActivity(intent2, customTabsIntent.startAnimationBundle);
                return true;
            } catch (Exception e) {
                ToastHelper.show(R.string.label_resolve_url_activity_fail);
                return false;
            }
        } else {
            Intent intent3 = new Intent("android.intent.action.VIEW", url);
            // Checking first avoids the exception for the common no-handler case; the catch still
            // covers other start failures.
            if (canResolveIntent(intent3)) {
                try {
                    context.startActivity(intent3);
                    return true;
                } catch (Exception e2) {
                    ToastHelper.show(R.string.label_resolve_url_activity_fail);
                    return false;
                }
            } else {
                ToastHelper.show(R.string.label_resolve_url_activity_fail);
                return false;
            }
        }
    }

    public static void openUrlString(Context context, String url, boolean useCustomTabs) {
        try {
            // The boolean from openUrl is dropped; the catch handles anything thrown by Uri.parse
            // or openUrl.
            openUrl(context, Uri.parse(url), useCustomTabs);
        } catch (Exception unused) {
            ToastHelper.show(R.string.tip_start_activity_fail);
        }
    }

    public static boolean canResolveIntent(Intent intent) {
        // Uses the application's package manager, so the answer does not depend on any passed
        // context.
        return intent.resolveActivity(BaseApplication.instance.getPackageManager()) != null;
    }
}
