/*
 * Sends a once-per-day analytics event describing the device and the app. The day check and the
 * stored day come first; the code then gathers brand, model, channel, locale, screen and status
 * values into a string map, caching the brand, manufacturer and model in static fields so later
 * runs skip the lookups.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ActiveDeviceReporter
extends BackgroundTask {
    public final void reportActiveDevice() {
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        appPrefs.getClass();
        // Field 6 is the day of the year, 1 to 366, so the default of 0 never matches and the
        // first run on a fresh install always reports.
        int n = Calendar.getInstance().get(6);
        SharedPreferences sharedPreferences = appPrefs.prefs;
        int i = 0;
        // report at most once per day of the year
        if (n != sharedPreferences.getInt("CD%active^day", 0)) {
            int today = Calendar.getInstance().get(6);
            // The day is stored before any data is gathered, so a throw later in this method still
            // counts as that day's report and is not retried until the day changes.
            appPrefs.prefs.edit().putInt("CD%active^day", today).apply();
            new EventTracker();
            HashMap hashMap = new HashMap();
            Object object = AppContext2.companion;
            object.getClass();
            AppEnvironment appEnvironment = AppContext2.environment;
            AppEnvironment fallbackEnvironment = null;
            AppEnvironment appEnvironment2 = appEnvironment;
            if (appEnvironment == null) {
                appEnvironment2 = null;
            }
            appEnvironment2.getClass();
            hashMap.put("AppVersion", "1.2.5");
            hashMap.put("DeviceRelease", Build.VERSION.RELEASE);
            String brand = BrandCache.brand;
            // The brand is built once and cached: it is lowercased, and its first character is
            // uppercased when it has two or more characters, so "abc" becomes "Abc", while a
            // single letter stays lowercase and a missing brand becomes "Unknown".
            if (brand == null) {
                String rawBrand = Build.BRAND;
                if (rawBrand == null) {
                    brand = "Unknown";
                    BrandCache.brand = "Unknown";
                } else {
                    String lowerBrand = rawBrand.toLowerCase();
                    if (lowerBrand.length() <= 1) {
                        BrandCache.brand = lowerBrand;
                    } else {
                        BrandCache.brand = Character.toUpperCase(lowerBrand.charAt(0)) + lowerBrand.substring(1);
                    }
                    brand = BrandCache.brand;
                }
            }
            hashMap.put("DeviceBrand", brand);
            String deviceModel;
            if (!TextUtils.isEmpty(DeviceNames.model)) {
                deviceModel = DeviceNames.model;
            } else {
                String manufacturer;
                // An empty manufacturer string is used for the match below but is not cached, so
                // the next call reads the build value again.
                if (!TextUtils.isEmpty(DeviceNames.manufacturer)) {
                    manufacturer = DeviceNames.manufacturer;
                } else {
                    String rawManufacturer = Build.MANUFACTURER;
                    if (TextUtils.isEmpty(rawManufacturer)) {
                        manufacturer = "";
                    } else {
                        manufacturer = rawManufacturer.toLowerCase();
                        DeviceNames.manufacturer = manufacturer;
                    }
                }
                lookup: {
                    // For the one manufacturer named in the check, the model comes from the system
                    // property "ro.product.model" only when "ro.product.marketname" is empty. A
                    // non-empty market name, a different manufacturer or any reflection failure
                    // leads to Build.MODEL instead.
                    if ("xiaomi".equals(manufacturer)) {
                        try {
                            Class propertiesClass = Class.forName("android.os.SystemProperties");
                            Method method = propertiesClass.getDeclaredMethod("get", String.class, String.class);
                            if (TextUtils.isEmpty((String)method.invoke(propertiesClass, "ro.product.marketname", ""))) {
                                deviceModel = (String)method.invoke(propertiesClass, "ro.product.model", "");
                                break lookup;
                            }
                        }
                        catch (Exception exception) {
                            // fall back to Build.MODEL
                        }
                    }
                    deviceModel = Build.MODEL;
                }
                // The chosen model is cached even if it came from the fallback, so a later call
                // never repeats the reflection lookup.
                DeviceNames.model = deviceModel;
            }
            hashMap.put("DeviceModel", deviceModel);
            AppContext2.companion.getClass();
            AppEnvironment appEnvironment3 = AppContext2.environment;
            appEnvironment2 = appEnvironment3;
            if (appEnvironment3 == null) {
                appEnvironment2 = null;
            }
            hashMap.put("AppChannel", appEnvironment2.getChannel());
            new DeviceCheck();
            // "SecInvalid" is "1" when the device check fails and "0" when it passes.
            hashMap.put("SecInvalid", String.valueOf(!DeviceCheck.isValid() ? 1 : 0));
            // A smallest screen width of 600dp or more gives "1"; anything below gives 0 from the
            // local i.
            hashMap.put("LargeScreen", String.valueOf(BaseApplication.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : i));
            Locale locale = PreferenceStore.currentLocale();
            hashMap.put("LocalLanguage", locale.getLanguage() + "-" + locale.getCountry());
            AppEnvironment appEnvironment4 = AppContext2.environment;
            appEnvironment2 = appEnvironment4;
            if (appEnvironment4 == null) {
                appEnvironment2 = fallbackEnvironment;
            }
            appEnvironment2.getClass();
            UserSession.COMPANION.getClass();
            PrimeStatus.INSTANCE.getClass();
            hashMap.put("UserPrime", String.valueOf(PrimeStatus.isPrime()));
            Map eventConfig = AnalyticsConfig.config;
            AnalyticsInit.COMPANION.getClass();
            // The map is built whatever the setting, but the event is only sent while analytics is
            // enabled.
            if (AnalyticsConfig.enabled) {
                MobclickAgent.onEvent(BaseApplication.instance, "ActiveDevice", hashMap);
            }
        }
    }
}
