package unnamed;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import app.dalsatix.passstore.R;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import toolkit.base.BaseActivity;

/**
 * Asks the app's update server for the latest version: GET v1/app/update with the channel and the
 * installed version code. The answer is {code, msg, data}; a code other than 0 is an error, and
 * data is the UpdateInfo, or null when there is nothing newer. The server is the app's own
 * (ServerSettings.baseUrl).
 */
public final class UpdateChecker {
    /** False after "disable" in the update dialog: only a check the user asks for shows it then. */
    public static final String KEY_SHOW = "update_show";

    /**
     * force: the user asked, so the dialog shows even when it was disabled. silent: nothing is
     * said when there is no update or the check failed.
     */
    public void check(boolean force, boolean silent) {
        Context context = BaseApplication.instance;
        Single.fromCallable(() -> fetch(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UpdateInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UpdateInfo info) {
                        if (info.isUpdateAvailable(context)) {
                            AppUpdatePrefs prefs = new AppUpdatePrefs(context);
                            BaseActivity activity = BaseActivity.ActivityHolder.getCurrentActivity();
                            if (activity != null && (force || prefs.prefs.getBoolean(KEY_SHOW, true))) {
                                new AppUpdateDialogs().showUpdateDialog(activity, prefs, info, false, false);
                            }
                        } else if (!silent) {
                            ToastHelper.show(R.string.appupdater_update_not_available);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!silent) {
                            ErrorUtils.showError(e);
                        }
                    }
                });
    }

    /**
     * Asks the server; the answer is kept as "update_entity" (removed when there is no update), so
     * the next start can offer it. No update gives an UpdateInfo without a version.
     */
    public UpdateInfo fetch(Context context) throws IOException {
        HttpUrl url = HttpUrl.get(ServerSettings.baseUrl).newBuilder()
                .addPathSegments("v1/app/update")
                .addQueryParameter("channel", ChannelUtil.getChannel())
                .addQueryParameter("versionCode", String.valueOf(AppUpdaterUtils.getVersionCode(context)))
                .build();
        String body;
        try (Response response = HttpClientHolder.client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code(), response.message());
            }
            body = response.body().string();
        }
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        int code = answer.has("code") ? answer.get("code").getAsInt() : 0;
        if (code != 0) {
            throw new IOException(answer.has("msg") ? answer.get("msg").getAsString() : "code " + code);
        }
        JsonElement data = answer.get("data");
        UpdateInfo info = data == null || data.isJsonNull() ? null : NetDiskServices.gson.fromJson(data, UpdateInfo.class);
        new AppUpdatePrefs(context).prefs.edit().putString("update_entity", info == null ? null : NetDiskServices.gson.toJson(info)).apply();
        return info == null ? new UpdateInfo() : info;
    }
}
