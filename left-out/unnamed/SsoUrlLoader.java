/*
 * Adds the result's hash to the parameter map as oauth_sso_hash, appends every entry to the base
 * URL as &key=value with UTF-8 URL-encoded values, and loads that URL into the OAuth web view; the
 * map keeps the hash afterwards.
 */
package unnamed;

import com.baidu.oauth.sdk.auth.OauthWebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SsoUrlLoader extends CallbackBase {
   public final OauthWebView view;
   public final HashMap params;
   public final String baseUrl;

   @Override
   public final void onResult(ResultValue result) {
      ResultHolder resultHolder = (ResultHolder)result;
      int viewState = OauthWebView.oO0o0OOO;
      HashMap params = this.params;
      params.put("oauth_sso_hash", resultHolder.hash);
      StringBuilder urlBuilder = new StringBuilder().append(this.baseUrl);
      // every parameter is written as "&key=value"
      StringBuilder query = new StringBuilder();
      for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
         query.length();
         query.append("&");
         try {
            // A null value still emits the key, followed by an empty value.
            if (value == null) {
               query.append(key);
               query.append("=");
               continue;
            }
            query.append(key);
            query.append("=");
            query.append(URLEncoder.encode(value.toString(), "UTF-8"));
         } catch (Exception e) {
            query.append(key);
            query.append("=");
            query.append(value);
            e.printStackTrace();
         }
      }
      // Example: a value "a b" becomes a+b; entries follow HashMap order, and even the first pair
      // starts with &.
      String url = urlBuilder.append(query.toString()).toString();
      this.view.loadUrl(url);
   }

   public SsoUrlLoader(OauthWebView view, HashMap params, String baseUrl) {
      super();
      this.view = view;
      this.params = params;
      this.baseUrl = baseUrl;
   }
}
