package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import app.cloudsync.core.platform.oauth.OAuthActivity;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OAuth 2 authorization-code sign-in in the browser: the platform's page (config.authUrl +
 * config.authorizePath) sends the user back to config.redirectUri with a code and the state it was
 * given; a redirect whose state differs, or that carries an error, ends the flow without a result.
 * The code is exchanged (exchange, on an io thread) at config.apiUrl + config.tokenPath for what
 * the flow hands back under "response": by default the token answer's fields, as a Bundle.
 */
public class CodeAuthFlow extends AuthFlow {
    public String authState;

    public CodeAuthFlow(PlatformConfig config, OAuthActivity activity) {
        super(config, activity);
    }

    /** The platform's answer for the code, run off the main thread. */
    public Parcelable exchange(String code) throws IOException {
        JsonObject token = requestToken(code);
        Bundle fields = new Bundle();
        for (String name : token.keySet()) {
            if (token.get(name).isJsonPrimitive()) {
                fields.putString(name, token.get(name).getAsString());
            }
        }
        return fields;
    }

    @Override
    public void restoreState(Bundle bundle) {
        this.authState = bundle == null ? null : bundle.getString("SIS_KEY_AUTH_STATE");
    }

    @Override
    public void saveState(Bundle bundle) {
        bundle.putString("SIS_KEY_AUTH_STATE", this.authState);
    }

    @Override
    public boolean startAuthorization(boolean reset) {
        String state = newState();
        UrlBuilder url = new UrlBuilder(config.authUrl + config.authorizePath);
        url.putParam("response_type", "code");
        url.putParam("client_id", config.key);
        url.putParam("redirect_uri", config.redirectUri);
        url.putParam("state", state);
        if (config.scope != null) {
            url.putParam("scope", config.scope);
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.buildUrl())));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        this.authState = state;
        return true;
    }

    /** A new state for a sign-in: 16 random bytes in hex. */
    public static String newState() {
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        StringBuilder state = new StringBuilder();
        for (byte b : random) {
            state.append(String.format("%02x", b));
        }
        return state.toString();
    }

    @Override
    public void handleRedirect(Intent intent) {
        Uri data = intent.getData();
        String code = data == null ? null : data.getQueryParameter("code");
        String state = data == null ? null : data.getQueryParameter("state");
        if (code == null || code.isEmpty() || authState == null || !authState.equals(state)) {
            if (finishListener != null) {
                finishListener.invoke();
            }
            return;
        }
        Single.fromCallable(() -> exchange(code)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OAuthResultCallback(this, activity));
    }

    /** Asks the token endpoint for the code's token; an error answer throws HttpStatusException. */
    public JsonObject requestToken(String code) throws IOException {
        FormBody form = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", code)
                .add("client_id", config.key)
                .add("client_secret", config.secret)
                .add("redirect_uri", config.redirectUri)
                .build();
        Request request = new Request.Builder().url(config.apiUrl + config.tokenPath).post(form).build();
        try (Response response = HttpClientHolder.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code(), response.message());
            }
            return NetDiskServices.gson.fromJson(response.body().string(), JsonObject.class);
        }
    }
}
