/*
 * Stand-in for the Baidu OAuth SDK's sign-in page (com.baidu.oauth.sdk, not served by any
 * registry): a plain screen that asks the user to let the app use their net disk. Allow asks the
 * OAuth host's oauth/2.0/authorize for a code, as the real page does once the user signed in, and
 * answers the caller with RESULT_OK and "extra_oauth_result_json" = {"code", "state"}; Cancel, or
 * a failure, answers RESULT_CANCELED. The caller gives the app's client id, redirect url, scope
 * and state as the SDK's extras, and the OAuth host (ending with a slash) as "extra_oauth_host".
 */
package com.baidu.oauth.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("Baidu account: allow this app to use your net disk?");
        Button allow = new Button(this);
        allow.setText("Allow");
        allow.setOnClickListener(v -> {
            v.setEnabled(false);
            new Thread(this::authorize, "baidu-oauth").start();
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finishWith(null));
        layout.addView(message);
        layout.addView(allow);
        layout.addView(cancel);
        setContentView(layout);
    }

    /** Asks for a code without following the redirect, which carries the code and the state. */
    private void authorize() {
        Intent intent = getIntent();
        JSONObject result = null;
        try {
            String url = intent.getStringExtra("extra_oauth_host") + "oauth/2.0/authorize?response_type=code&display=mobile"
                    + "&client_id=" + URLEncoder.encode(intent.getStringExtra("extra_calling_app_id"), "UTF-8")
                    + "&redirect_uri=" + URLEncoder.encode(intent.getStringExtra("extra_redirect_url"), "UTF-8")
                    + "&scope=" + URLEncoder.encode(String.valueOf(intent.getStringExtra("extra_scope")), "UTF-8")
                    + "&state=" + URLEncoder.encode(intent.getStringExtra("extra_oauth_state"), "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            try {
                String location = connection.getResponseCode() == 302 ? connection.getHeaderField("Location") : null;
                Uri redirect = location == null ? null : Uri.parse(location);
                if (redirect != null && redirect.getQueryParameter("code") != null) {
                    result = new JSONObject();
                    result.put("code", redirect.getQueryParameter("code"));
                    result.put("state", redirect.getQueryParameter("state"));
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            result = null;
        }
        JSONObject answer = result;
        runOnUiThread(() -> finishWith(answer));
    }

    private void finishWith(JSONObject result) {
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("extra_oauth_result_json", result.toString()));
        }
        finish();
    }
}
