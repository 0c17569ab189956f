package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

public class BrowserUtils extends BaseComponent {
    public static void openMarket() {
        String str = "market://details?id=" + MainApplication2.instance.getPackageName();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. It is needed because the start goes through the
        // application context rather than an activity.
        intent.addFlags(268435456);
        // Without this check, a device with no market handler would throw, so the user gets a
        // toast instead.
        if (canResolveIntent(intent)) {
            MainApplication2.instance.startActivity(intent);
        } else {
            ToastHelper.show(R.string.tip_no_app_store);
        }
    }

    /**
     * Returns true only when an activity was started. Every failure path shows the same error
     * toast and returns false.
     */
    public static boolean openUrl(Context context, Uri url, boolean useCustomTabs) {
        if (useCustomTabs) {
            CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder();
            int themeColor = ThemeAttrs.themeColor;
            ThemeManager themeManager = ThemeManager.stateHolder.getState();
            // In the transparent theme state the status bar color is the custom one, so the tab's
            // toolbar matches what the app shows.
            int statusBarColor = themeManager.isTransparentState ? themeManager.customStatusBarColor : themeManager.getStatusBarColor();
            int bottomBarColor = themeManager.getStatusBarColor();
            ColorSchemeParams colorSchemeParams = new ColorSchemeParams();
            colorSchemeParams.secondaryToolbarColor = Integer.valueOf(statusBarColor);
            // OR with 0xFF000000 forces full opacity, for example 0x80336699 becomes 0xFF336699.
            // The secondary toolbar keeps the original alpha.
            colorSchemeParams.toolbarColor = Integer.valueOf(statusBarColor | -16777216);
            colorSchemeParams.navigationBarDividerColor = Integer.valueOf(bottomBarColor);
            colorSchemeParams.navigationBarColor = Integer.valueOf(bottomBarColor | -16777216);
            Integer num = colorSchemeParams.toolbarColor;
            Integer num2 = colorSchemeParams.secondaryToolbarColor;
            Integer num3 = colorSchemeParams.navigationBarColor;
            // Custom Tabs color scheme: 2 is dark, 1 is light.
            int i = themeManager.darkMode ? 2 : 1;
            Intent intent = builder.intent;
            intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", i);
            if (builder.colorSchemeBundles == null) {
                builder.colorSchemeBundles = new SparseArray<>();
            }
            SparseArray<Bundle> sparseArray = builder.colorSchemeBundles;
            Bundle bundle = new Bundle();
            if (num != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
            }
            if (num2 != null) {
                bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", num2.intValue());
            }
            if (num3 != null) {
                bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", num3.intValue());
            }
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", bottomBarColor);
            // The colors are stored only under the current scheme's key, so the other scheme falls
            // back to the browser defaults.
            sparseArray.put(i, bundle);
            intent.putExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", false);
            builder.urlBarHidingEnabled = true;
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            builder.shareState = 1;
            intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
            IntentWithExtras customTabsIntent = builder.build();
            // The custom-tab path does no resolve check first, so a missing browser shows up as
            // the exception caught here.
            try {
                Intent intent2 = customTabsIntent.intent;
                intent2.setData(url);
                context.startActivity(intent2, customTabsIntent.extras);
                return true;
            } catch (Exception e) {
                ToastHelper.showError(R.string.label_resolve_url_activity_fail);
                return false;
            }
        } else {
            Intent intent3 = new Intent("android.intent.action.VIEW", url);
            if (canResolveIntent(intent3)) {
                try {
                    context.startActivity(intent3);
                    return true;
                } catch (Exception e2) {
                    ToastHelper.showError(R.string.label_resolve_url_activity_fail);
                    return false;
                }
            } else {
                ToastHelper.showError(R.string.label_resolve_url_activity_fail);
                return false;
            }
        }
    }

    public static void openUrlString(Context context, String url, boolean useCustomTabs) {
        try {
            // The boolean result is dropped. This catch covers exceptions that escape openUrl,
            // such as a null url.
            openUrl(context, Uri.parse(url), useCustomTabs);
        } catch (Exception unused) {
            ToastHelper.showError(R.string.tip_start_activity_fail);
        }
    }

    public static boolean canResolveIntent(Intent intent) {
        return intent.resolveActivity(MainApplication2.instance.getPackageManager()) != null;
    }
}
