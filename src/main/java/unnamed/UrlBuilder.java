/*
 * Splits a URL into a base path and a map of decoded query parameters, lets callers add or replace
 * parameters, and rebuilds a URL string from the two. The constructor fills basePath and params,
 * the put methods write into the same HashMap, and buildUrl and toString read both. Parameter
 * order in the output follows HashMap iteration, so it need not match the input order or the order
 * of insertion.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UrlBuilder {
    /**
     * Text before the first '?', or the whole URL; null when the URL was null or the no-argument
     * constructor was used.
     */
    public String basePath;
    /**
     * One value per key, so a repeated key keeps only its last value; a null value means the key
     * had no text after '='.
     */
    public final HashMap<String, String> params = new HashMap<>();
    /**
     * Null when URI.create rejected the string or the URL was null, and in that case no parameters
     * are parsed.
     */
    public URI uri;

    public UrlBuilder(String url) {
        if (url != null) {
            int queryStart = url.indexOf("?");
            if (queryStart != -1) {
                this.basePath = url.substring(0, queryStart);
            } else {
                this.basePath = url;
            }
        }
        URI uri = null;
        try {
            uri = URI.create(url);
        } catch (Exception ignored) {
        }
        this.uri = uri;
        if (uri != null) {
            uri.getHost();
            String rawQuery = this.uri.getRawQuery();
            if (!TextUtils.isEmpty(rawQuery)) {
                // For example, "a=1&b=x%20y&c" gives a→"1", b→"x y" and c→null, while "k=b=c"
                // keeps everything after the first '=' and gives k→"b=c".
                for (String pair : rawQuery.split("&")) {
                    int equalsIndex = pair.indexOf('=');
                    // "a=1" gives a→"1", while "a=" and "a" give a→null. "=1" has '=' at index 0,
                    // so all of "=1" becomes the key. Keys and values are both decoded.
                    String key = equalsIndex > 0 ? pair.substring(0, equalsIndex) : pair;
                    try {
                        // An UnsupportedEncodingException leaves the raw text in place.
                        key = URLDecoder.decode(key, "UTF-8");
                    } catch (UnsupportedEncodingException ignored) {
                    }
                    String value = null;
                    if (equalsIndex > 0 && pair.length() > equalsIndex + 1) {
                        value = pair.substring(equalsIndex + 1);
                    }
                    if (value != null) {
                        try {
                            value = URLDecoder.decode(value, "UTF-8");
                        } catch (UnsupportedEncodingException ignored) {
                        }
                    }
                    this.params.put(key, value);
                }
            }
        }
    }

    /**
     * Stores the decimal text, so putInt(5, "page") sets page to "5"; the value comes before the
     * key.
     */
    public final void putInt(int value, String key) {
        putParam(key, String.valueOf(value));
    }

    public final void putOrEmpty(String key, String value) {
        // A null value is stored as "". buildUrl prints both cases as "key=", but params then
        // holds an empty string instead of null.
        if (value == null) {
            value = "";
        }
        putParam(key, value);
    }

    public final void putParam(String key, String value) {
        this.params.put(key, value);
    }

    public final String buildUrl() {
        boolean nextFirst;
        StringBuilder sb = new StringBuilder();
        String basePath = this.basePath;
        if (basePath != null) {
            sb.append(basePath);
        }
        HashMap hashMap = this.params;
        // With no parameters the result is just basePath, or "" when it is null, and no '?' is
        // added.
        if (hashMap.isEmpty()) {
            return sb.toString();
        }
        boolean first = true;
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The first entry gets '?' and every later one gets '&'; nextFirst carries false into
            // the next iteration.
            if (first) {
                sb.append('?');
                nextFirst = false;
            } else {
                sb.append('&');
                nextFirst = first;
            }
            try {
                String encodedKey = "";
                if (entry.getKey() != null) {
                    encodedKey = URLEncoder.encode((String) entry.getKey(), "UTF-8");
                }
                sb.append(encodedKey);
                sb.append('=');
                sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
            } catch (UnsupportedEncodingException ignored) {
            }
            first = nextFirst;
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        return buildUrl();
    }

    /**
     * Leaves basePath and uri null, so buildUrl returns only the query part, such as "?k=v", or ""
     * when no parameters have been added.
     */
    public UrlBuilder() {
    }
}
