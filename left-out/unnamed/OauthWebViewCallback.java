/*
 * Web view callback that, when handed a result, calls one method on its stored OAuth web view and
 * returns null.
 */
package unnamed;

import com.baidu.oauth.sdk.auth.OauthWebView;

public final class OauthWebViewCallback extends com.baidu.oauth.sdk.auth.oO0OO00 {

	public final OauthWebView webView;

	public OauthWebViewCallback(OauthWebView webView) {
		this.webView = webView;
	}

	@Override
	public final String oO0OO00(OauthWebView.oO0OO0O result) {
		webView.oO0OOO0();
		return null;
	}

}
