/*
 * call asks the package manager for activities in the launcher category and gathers their packages
 * once each. It then drops this app's own package and loads each remaining package's label,
 * version name and icon into a PackageDetailInfo. LetterGrouper.groupByLetter buckets the apps,
 * and each bucket is flattened into AppListData as its LetterKey followed by its apps, with the
 * letter added to letters in the same order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.dalsatix.passstore.module.keyedit.PackageDetailInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Lists the apps that can be launched, this one left out, with label, version and icon, grouped
 * by the letter of their title. Runs off the main thread.
 */
public final class LoadAppsCallable implements Callable<AppListData> {
    public final SearchFragment fragment;

    public LoadAppsCallable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AppListData call() {
        Context context = BaseApplication.instance;
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A LinkedHashSet keeps one entry for a package with several launcher activities while
        // keeping the query's order.
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        // This app is removed here, after the query, so it never gets a row.
        packages.remove(context.getPackageName());
        ArrayList<PackageDetailInfo> apps = new ArrayList<>();
        for (String packageName : packages) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                String title = String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
                PackageDetailInfo app = new PackageDetailInfo(packageName, title, packageInfo.versionName);
                app.icon = packageInfo.applicationInfo.loadIcon(packageManager);
                apps.add(app);
            } catch (PackageManager.NameNotFoundException e) {
                // Uninstalled since the query: left out.
            }
        }
        // items ends up as header, apps, header, apps, and so on, the layout that
        // ListLoader.filter reads back.
        LinkedHashMap groups = LetterGrouper.groupByLetter(apps);
        AppListData data = new AppListData();
        for (Object entry : groups.entrySet()) {
            LetterKey key = (LetterKey) ((Map.Entry) entry).getKey();
            data.letters.add(key.letter);
            data.items.add(key);
            data.items.addAll((List) ((Map.Entry) entry).getValue());
        }
        return data;
    }
}
