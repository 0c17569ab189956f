/*
 * Runs Dropbox sign-in with PKCE. startAuthorization opens the installed Dropbox app when
 * OfficialAppResolver finds it, otherwise a browser page, and records the state string it sent.
 * handleRedirect later checks the returned values against that state and hands the returned code
 * to CodeExchange. this.pkce must already exist before startAuthorization, saveState or
 * buildExtraQueryParams runs, because each of them reads it. restoreState creates or rebuilds the
 * verifier, and saveState stores the nonce and verifier across activity recreation.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.cloudsync.core.platform.oauth.OAuthActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DropboxAuthFlow extends AuthFlow {
    public final String scopes;
    public PkceVerifier pkce;
    public DropboxApi apiClient;
    public String authStateNonce;

    public DropboxAuthFlow(PlatformConfig config, OAuthActivity oAuthActivity) {
        super(config, oAuthActivity);
        // The three scopes are joined with single spaces into "account_info.read
        // files.content.read files.content.write".
        Iterable scopeList = Arrays.asList(new String[]{"account_info.read", "files.content.read", "files.content.write"});
        if (scopeList == null || scopeList.iterator() == null || !scopeList.iterator().hasNext() || TextUtils.isEmpty(" ")) {
            this.scopes = null;
            return;
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = scopeList.iterator();
        boolean first = true;
        while (it.hasNext()) {
            if (first) {
                first = false;
            } else {
                sb.append((CharSequence) " ");
            }
            sb.append(it.next());
        }
        this.scopes = sb.toString();
    }

    @Override // unnamed.AuthFlow
    public final void restoreState(Bundle bundle) {
        if (bundle == null) {
            this.authStateNonce = null;
            // With no saved bundle this is a fresh start: a new verifier and no pending state.
            this.pkce = new PkceVerifier();
            return;
        }
        this.authStateNonce = bundle.getString("SIS_KEY_AUTH_STATE_NONCE");
        String verifier = bundle.getString("SIS_KEY_PKCE_CODE_VERIFIER");
        // Only the verifier string is saved, so the challenge is recomputed from it here.
        PkceVerifier restored = new PkceVerifier(0);
        restored.verifier = verifier;
        restored.challenge = PkceVerifier.challengeOf(verifier);
        this.pkce = restored;
    }

    @Override // unnamed.AuthFlow
    public final void saveState(Bundle bundle) {
        bundle.putString("SIS_KEY_AUTH_STATE_NONCE", this.authStateNonce);
        PkceVerifier pkce = this.pkce;
        bundle.putString("SIS_KEY_PKCE_CODE_VERIFIER", pkce.verifier);
    }

    @Override // unnamed.AuthFlow
    public final void handleRedirect(Intent intent) {
        String token = null;
        String secret = null;
        String uid = null;
        String state = null;
        // Extras are present when the Dropbox app returns the result. Otherwise the values are
        // read from a browser redirect whose path is /connect.
        if (intent.hasExtra("ACCESS_TOKEN")) {
            token = intent.getStringExtra("ACCESS_TOKEN");
            secret = intent.getStringExtra("ACCESS_SECRET");
            uid = intent.getStringExtra("UID");
            state = intent.getStringExtra("AUTH_STATE");
        } else {
            Uri data = intent.getData();
            if (data != null && "/connect".equals(data.getPath())) {
                // Values that could not be read stay null
                try {
                    token = data.getQueryParameter("oauth_token");
                    secret = data.getQueryParameter("oauth_token_secret");
                    uid = data.getQueryParameter("uid");
                    state = data.getQueryParameter("state");
                } catch (UnsupportedOperationException unused) {
                }
            }
        }
        // Any missing or empty value ends the flow through the finish listener without setting a
        // result.
        if (token == null || token.equals("") || secret == null || secret.equals("") || uid == null || uid.equals("") || state == null || state.equals("")) {
            ClickAction listener = this.finishListener;
            if (listener != null) {
                listener.invoke();
            }
            return;
        }
        // The returned state must equal the one recorded in startAuthorization. A null stored
        // nonce matches only a null state, and a null state was already rejected above.
        if (!Intrinsics.areEqual(this.authStateNonce, state)) {
            ClickAction listener = this.finishListener;
            if (listener != null) {
                listener.invoke();
            }
            return;
        }
        // The token field must be exactly the marker "oauth2code:". The code itself arrives in the
        // secret field, which is the value passed to CodeExchange.
        if (!token.equals("oauth2code:")) {
            ClickAction listener = this.finishListener;
            if (listener != null) {
                listener.invoke();
            }
            return;
        }
        // Built once and reused on later redirects. It uses the shared HttpClientHolder client
        // plus a RequestInterceptor built with a fixed string, a Gson converter and
        // CallAdapterFactory.
        if (this.apiClient == null) {
            OkHttpClient.Builder builder = HttpClientHolder.client.newBuilder();
            builder.addInterceptor(new RequestInterceptor(1, "PassStore OfficialDropboxJavaSDKv2/5.0.0"));
            OkHttpClient httpClient = builder.build();
            Retrofit.Builder apiBuilder = new Retrofit.Builder();
            apiBuilder.baseUrl(DropboxApi.appInfo.apiUrl);
            apiBuilder.addConverterFactory(GsonConverterFactory.create(NetDiskServices.gson));
            apiBuilder.addCallAdapterFactory(new CallAdapterFactory());
            apiBuilder.client(httpClient);
            this.apiClient = apiBuilder.build().create(DropboxApi.class);
        }
        // The exchange runs on an io thread, and its result is delivered on the main thread to
        // DropboxAuthCallback.
        OAuthActivity oAuthActivity = this.activity;
        Single.fromCallable(new CodeExchange(secret, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DropboxAuthCallback(this, oAuthActivity));
    }

    @Override // unnamed.AuthFlow
    public final boolean startAuthorization(boolean z) {
        OAuthActivity oAuthActivity = this.activity;
        String[] signatures = OfficialAppResolver.appSignatures;
        Intent intent = new Intent("com.dropbox.android.AUTHENTICATE_V2");
        intent.setPackage("com.dropbox.android");
        // With challenge c and the scopes above, authState becomes
        // "oauth2code:c:S256:offline:account_info.read files.content.read files.content.write".
        String format = String.format(Locale.US, "oauth2code:%s:%s:%s", this.pkce.challenge, "S256", "offline");
        String authState = format + ":" + this.scopes;
        intent.putExtra("AUTH_QUERY_PARAMS", buildExtraQueryParams());
        try {
            // The app path passes the state and the consumer key as intent extras. The web path
            // puts the same state into the URL instead.
            if (OfficialAppResolver.resolve(oAuthActivity, intent) != null) {
                intent.putExtra("CONSUMER_KEY", DropboxApi.appInfo.key);
                intent.putExtra("CONSUMER_SIG", "");
                intent.putExtra("CALLING_PACKAGE", oAuthActivity.getPackageName());
                intent.putExtra("CALLING_CLASS", OAuthActivity.class.getName());
                intent.putExtra("AUTH_STATE", authState);
                oAuthActivity.startActivity(intent);
            } else {
                launchWebAuth(authState);
            }
            // Recorded only after a launch succeeds. An ActivityNotFoundException returns false
            // and leaves the previous nonce in place.
            this.authStateNonce = authState;
            return true;
        } catch (ActivityNotFoundException unused) {
            return false;
        }
    }

    public final void launchWebAuth(String state) {
        Locale defaultLocale = Locale.getDefault();
        // Keeps only language and country, so a device set to English (United States) sends
        // "en_US".
        Locale locale = new Locale(defaultLocale.getLanguage(), defaultLocale.getCountry());
        UrlBuilder urlBuilder = new UrlBuilder(DropboxApi.appInfo.authUrl + "1/connect");
        urlBuilder.putParam("k", DropboxApi.appInfo.key);
        urlBuilder.putParam("n", "0");
        urlBuilder.putParam("api", "1");
        urlBuilder.putParam("state", state);
        urlBuilder.putParam("extra_query_params", buildExtraQueryParams());
        urlBuilder.putOrEmpty("locale", locale.toString());
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlBuilder.buildUrl()));
        this.activity.startActivity(intent);
    }

    public final String buildExtraQueryParams() {
        // Locale.US keeps the formatting independent of device settings. The result is
        // "code_challenge=c&code_challenge_method=S256&token_access_type=offline&response_type=code&scope="
        // followed by the space-separated scopes.
        Locale locale = Locale.US;
        PkceVerifier pkce = this.pkce;
        return String.format(locale, "%s=%s&%s=%s&%s=%s&%s=%s", "code_challenge", pkce.challenge, "code_challenge_method", "S256", "token_access_type", "offline", "response_type", "code") + String.format(locale, "&%s=%s", "scope", this.scopes);
    }
}
