/*
 * Does three jobs for one application context. It looks up the fingerprint service when the device
 * declares that feature. It starts emoji metadata loading on a one-thread background executor. It
 * loads flag overrides once per process from a text file on debuggable builds, caches them in
 * OverridesCache, and falls back to NoOverrides otherwise. onComplete ignores its result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import app.dalsatix.passstore.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocalImportCallback implements EmojiMetadataLoader,
        ResultCallback,
        OverrideLoader {
    /**
     * The application context is taken from whatever context is passed in, so the instance does
     * not keep the caller's own component.
     */
    public final Context appContext;

    public LocalImportCallback(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Returns null without asking for the service when the package manager lacks the fingerprint
     * feature.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return null;
        } else {
            return context.getSystemService(FingerprintManager.class);
        }
    }

    @Override
    public void onEvent(EmojiMetadataCallback processor) {
        // Zero core threads, at most one thread and an unbounded queue mean submitted work runs
        // one task at a time on a single worker. That worker exits after 15 idle seconds.
        ThreadPoolExecutor processingExecutor = new ThreadPoolExecutor(0, 1, 15,
                TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(),
                new NamedThreadFactory("EmojiCompatInitializer"));
        processingExecutor.allowCoreThreadTimeOut(true);
        // The runnable receives the executor as well as the processor, so the loading work can
        // continue on the same single-thread executor.
        processingExecutor.execute(new LoaderRunnable(
                LocalImportCallback.this, processor, processingExecutor, 10));
    }

    @Override
    public Object loadOverrides() {
        Context context = appContext;
        Object flagState = HermeticFlags.state;
        // The class lock makes the first caller build the overrides while later callers wait and
        // then return the cached object.
        synchronized (OverridesCache.class) {
            if (OverridesCache.overrides == null) {
                Overrides overrides;
                // Only eng or userdebug builds signed with dev-keys or test-keys read the file;
                // every other build caches NoOverrides.
                if ((android.os.Build.TYPE.equals("eng") || android.os.Build.TYPE.equals("userdebug")) &&
                        (android.os.Build.TAGS.contains("dev-keys") || android.os.Build.TAGS.contains("test-keys"))) {
                    // A device-protected storage context lets the file be read before the user
                    // unlocks the device.
                    if (!context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // Disk reads and writes are allowed on this thread for the file access, and
                    // the earlier policy is restored in finally even when parsing throws.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        Overrides dataFileOverrides;
                        File overridesFile = null;
                        try {
                            overridesFile =
                                    new File(context.getDir("phenotype_hermetic", Context.MODE_PRIVATE),
                                            "overrides.txt");
                        } catch (RuntimeException e) {
                            Log.e("HermeticFileOverrides", "no data dir", e);
                        }
                        // A missing file, or a directory lookup that threw, leaves NoOverrides,
                        // which the isAvailable check below turns into cached NoOverrides.
                        if (overridesFile != null && overridesFile.exists()) {
                            dataFileOverrides = new ParsedOverrides(overridesFile);
                        } else {
                            dataFileOverrides = NoOverrides.INSTANCE;
                        }
                        if (dataFileOverrides.isAvailable()) {
                            Object sourceFile = dataFileOverrides.getValue();
                            try (BufferedReader reader =
                                         new BufferedReader(new InputStreamReader(new FileInputStream((File) sourceFile)))) {
                                StringMap currentOverrideMap = new StringMap();
                                HashMap<String, String> stringInternTable = new HashMap<>();
                                String line = null;
                                while ((line = reader.readLine()) != null) {
                                    // Each line needs three space-separated fields: package,
                                    // URL-encoded flag name and URL-encoded value. The limit of 3
                                    // lets the value contain spaces; for example, "pkg a%20b
                                    // x%2Fy" gives flag "a b" with value "x/y". Other lines are
                                    // logged and skipped.
                                    String[] parts = line.split(" ", 3);
                                    if (parts.length != 3) {
                                        Log.e("HermeticFileOverrides", "Invalid: " + line);
                                    } else {
                                        String packageName = new String(parts[0]);
                                        String flagName = Uri.decode(new String(parts[1]));
                                        // Decoded values are cached by their raw text so repeated
                                        // values are decoded once. A decoded value of 1024
                                        // characters or more is cached only when decode returned
                                        // the same instance.
                                        String flagValue = stringInternTable.get(parts[2]);
                                        if (flagValue == null) {
                                            flagValue = new String(parts[2]);
                                            String decodedValue = Uri.decode(flagValue);
                                            if (decodedValue.length() < 1024 || decodedValue == flagValue) {
                                                stringInternTable.put(flagValue, decodedValue);
                                            }
                                            flagValue = decodedValue;
                                        }
                                        // Builds a package-to-flag-to-value map; a later line for
                                        // the same package and flag replaces the earlier value.
                                        if (!currentOverrideMap.containsKey(packageName)) {
                                            currentOverrideMap.put(packageName, new StringMap());
                                        }
                                        StringMap packageFlags = (StringMap) currentOverrideMap.get(packageName);
                                        packageFlags.put(flagName, flagValue);
                                    }
                                }
                                Log.w("HermeticFileOverrides",
                                        "Parsed " + sourceFile.toString() + " for Android package " + context.getPackageName());
                                MapOverrides mapOverrides = new MapOverrides(currentOverrideMap);
                                overrides = new ParsedOverrides(mapOverrides);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            overrides = NoOverrides.INSTANCE;
                        }
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                } else {
                    overrides = NoOverrides.INSTANCE;
                }
                OverridesCache.overrides = overrides;
            }
            return OverridesCache.overrides;
        }
    }

    @Override
    public void onComplete(OverrideResult result) {}
}
