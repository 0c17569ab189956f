/*
 * Handler that takes the first element of the payload's oO0OO0O list as a key and answers "1" when
 * the web view's oO0Ooo contains that key, or "0" otherwise.
 */
package unnamed;

import com.baidu.oauth.sdk.auth.OauthWebView;

public final class WebViewKeyCheck extends com.baidu.oauth.sdk.auth.oO0OO00 {
    public final OauthWebView webView;

    public WebViewKeyCheck(OauthWebView oauthWebView) {
        this.webView = oauthWebView;
    }

    @Override
    public final String oO0OO00(OauthWebView.oO0OO0O payload) {
        String str = (String) payload.oO0OO0O.get(0);
        return this.webView.oO0Ooo.containsKey(str) ? "1" : "0";
    }
}
