package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskAccountResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskOAuthResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskTokenResponse;
import app.cloudsync.core.platform.oauth.OAuthActivity;

import com.baidu.oauth.sdk.view.WebViewActivity;
import com.google.gson.JsonObject;

import java.io.IOException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Platform type 3's sign-in, the Baidu net disk: the Baidu OAuth SDK's sign-in page asks the user
 * and answers (request 1002) with an authorization code and the state it was given. The code is
 * exchanged at the OAuth host (config.authUrl) for the token, with which the account is read
 * (uinfo); BaiduAuthCallback hands both back as a BaiduNetDiskOAuthResponse under "response". A
 * cancelled page, a wrong state or a failed exchange ends the flow without a result. Some callers
 * know it as Type3AuthFlow or BaiduOAuthHandler.
 */
public final class BaiduAuthFlow extends CodeAuthFlow {
    public static final int REQUEST_WEB_LOGIN = 1002;

    public BaiduAuthFlow(PlatformConfig config, OAuthActivity activity) {
        super(config, activity);
    }

    @Override
    public boolean startAuthorization(boolean reset) {
        String state = newState();
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("extra_calling_app_id", config.key);
        intent.putExtra("extra_redirect_url", config.redirectUri);
        intent.putExtra("extra_scope", config.scope);
        intent.putExtra("extra_oauth_state", state);
        intent.putExtra("extra_oauth_host", config.authUrl);
        try {
            activity.startActivityForResult(intent, REQUEST_WEB_LOGIN);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        this.authState = state;
        return true;
    }

    /** The answer comes from the sign-in page, never as a redirect. */
    @Override
    public void handleRedirect(Intent intent) {
        if (finishListener != null) {
            finishListener.invoke();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String json = data == null ? null : data.getStringExtra("extra_oauth_result_json");
        JsonObject result = requestCode != REQUEST_WEB_LOGIN || resultCode != Activity.RESULT_OK || TextUtils.isEmpty(json)
                ? null : NetDiskServices.gson.fromJson(json, JsonObject.class);
        String code = result == null || !result.has("code") ? null : result.get("code").getAsString();
        String state = result == null || !result.has("state") ? null : result.get("state").getAsString();
        if (TextUtils.isEmpty(code) || authState == null || !authState.equals(state)) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Single.fromCallable(() -> exchange(code)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaiduAuthCallback(this, activity));
    }

    /** The token for the code, and the account it opens; run off the main thread. */
    @Override
    public BaiduNetDiskOAuthResponse exchange(String code) throws IOException {
        OkHttpClient client = HttpClientHolder.client.newBuilder()
                .addInterceptor(new RequestInterceptor(1, AppInfo.USER_AGENT))
                .build();
        NetDiskApi api = new Retrofit.Builder()
                .baseUrl(config.apiUrl)
                .addConverterFactory(GsonConverterFactory.create(NetDiskServices.gson))
                .addCallAdapterFactory(new CallAdapterFactory())
                .client(client)
                .build()
                .create(NetDiskApi.class);
        BaiduNetDiskTokenResponse token = api.getToken(config.authUrl + "oauth/2.0/token", "authorization_code", code,
                config.key, config.secret, config.redirectUri).execute();
        NetDiskApi.CHECKER.check(token);
        // Expiry is measured from here, on the clock BaiduNetDiskStorage compares it with.
        token.systemTime = SystemClock.elapsedRealtime();
        BaiduNetDiskAccountResponse account = api.userInfo("uinfo", token.accessToken).execute();
        NetDiskApi.CHECKER.check(account);
        return new BaiduNetDiskOAuthResponse(token, account);
    }

    /** The sync account a sign-in gave: the net disk's user, with the token as JSON. */
    public static CloudSyncAccount readAccount(BaiduNetDiskOAuthResponse response) {
        CloudSyncAccount account = new CloudSyncAccount();
        account.type = ProviderType.BAIDU.type;
        account.username = String.valueOf(response.account.userKey);
        account.name = TextUtils.isEmpty(response.account.netdiskName) ? response.account.baiduName : response.account.netdiskName;
        account.avatarUrl = response.account.avatarUrl;
        account.tokenJson = NetDiskServices.gson.toJson(response.token);
        account.label = "PassStore";
        account.updateTime = System.currentTimeMillis();
        return account;
    }
}
