package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Splits a URL into base path and query params, allows edits, and rebuilds it. Params sit in a
 * HashMap, so a repeated key keeps its last value and the rebuilt order can differ.
 */
public class UrlBuilder {
    public String basePath;
    public final HashMap<String, String> params = new HashMap<>();
    public URI uri;

    public UrlBuilder(String str) {
        if (str != null) {
            // Everything from the first '?' on, including any fragment, is left out of basePath.
            int indexOf = str.indexOf("?");
            if (indexOf != -1) {
                this.basePath = str.substring(0, indexOf);
            } else {
                this.basePath = str;
            }
        }
        URI uri = null;
        // URI.create throws on null or malformed input. uri then stays null and no params are
        // read, though basePath may still be set.
        try {
            uri = URI.create(str);
        } catch (Exception unused) {
        }
        this.uri = uri;
        if (uri != null) {
            uri.getHost();
            String rawQuery = this.uri.getRawQuery();
            if (!TextUtils.isEmpty(rawQuery)) {
                for (String str2 : rawQuery.split("&")) {
                    int indexOf2 = str2.indexOf('=');
                    // "a=1" gives a→"1", while "a=" and "a" give a→null. "=1" has '=' at index 0,
                    // so all of "=1" becomes the key. Keys and values are both decoded.
                    String str3 = indexOf2 > 0 ? str2.substring(0, indexOf2) : str2;
                    try {
                        str3 = URLDecoder.decode(str3, "UTF-8");
                    } catch (UnsupportedEncodingException unused3) {
                    }
                    String str4 = null;
                    if (indexOf2 > 0 && str2.length() > indexOf2 + 1) {
                        str4 = str2.substring(indexOf2 + 1);
                    }
                    if (str4 != null) {
                        try {
                            str4 = URLDecoder.decode(str4, "UTF-8");
                        } catch (UnsupportedEncodingException unused2) {
                        }
                    }
                    this.params.put(str3, str4);
                }
            }
        }
    }

    public final void putInt(int i, String str) {
        putParam(str, String.valueOf(i));
    }

    /**
     * Null is stored as "", but buildUrl writes a null value as "key=" anyway.
     */
    public final void putOrEmpty(String str, String str2) {
        if (str2 == null) {
            str2 = "";
        }
        putParam(str, str2);
    }

    public final void putParam(String str, String str2) {
        this.params.put(str, str2);
    }

    /**
     * Rebuilds with '?' before the first entry and '&' before the rest, form-encoding keys and
     * values. basePath "/a" with {q:"x y"} gives "/a?q=x+y"; a null key becomes empty.
     */
    public final String buildUrl() {
        boolean z;
        StringBuilder sb = new StringBuilder();
        String str = this.basePath;
        if (str != null) {
            sb.append(str);
        }
        HashMap hashMap = this.params;
        // With no params the result is basePath alone, or "" if it is null.
        if (hashMap.isEmpty()) {
            return sb.toString();
        }
        boolean z2 = true;
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (z2) {
                sb.append('?');
                z = false;
            } else {
                sb.append('&');
                z = z2;
            }
            try {
                String str2 = "";
                if (entry.getKey() != null) {
                    str2 = URLEncoder.encode((String) entry.getKey(), "UTF-8");
                }
                sb.append(str2);
                sb.append('=');
                sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
            } catch (UnsupportedEncodingException unused) {
            }
            z2 = z;
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        return buildUrl();
    }

    public UrlBuilder() {
    }
}
