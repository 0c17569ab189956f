/*
 * Callback that, whatever result arrives, calls oO0OooO0 on its stored OauthWebView and returns
 * null.
 */
package unnamed;

import com.baidu.oauth.sdk.auth.OauthWebView;

public final class OauthCallback extends com.baidu.oauth.sdk.auth.oO0OO00 {
    public final OauthWebView webView;

    public OauthCallback(OauthWebView oauthWebView) {
        this.webView = oauthWebView;
    }

    @Override
    public final String oO0OO00(OauthWebView.oO0OO0O result) {
        this.webView.oO0OooO0();
        return null;
    }
}
