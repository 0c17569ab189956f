/*
 * Holds query parameters in insertion order and renders them as a URL query string. toString walks
 * the entries in map order and passes each key and value through UrlEncoder.encode with UTF-8.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class QueryParams {
   public static final Companion Companion = new Companion(0);
   public final LinkedHashMap params = new LinkedHashMap<>();

    public QueryParams() {
        new LinkedHashMap<>();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        LinkedHashMap params = this.params;
        if (params.isEmpty()) {
            // An empty map gives the empty string, with no leading question mark.
            return builder.toString();
        }
        boolean first = true;
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The first pair is prefixed with '?' and every later pair with '&'. For keys a and b,
            // the output has the shape ?a=…&b=….
            if (first) {
                builder.append('?');
                first = false;
            } else {
                builder.append('&');
            }
            String encodedValue = "";
            String encodedKey;
            // A null key or null value becomes empty text, and the pair still prints with its '='.
            // For example, key a with a null value gives ?a=.
            if (key == null) {
                encodedKey = "";
            } else {
                UrlEncoder.Companion.getClass();
                encodedKey = UrlEncoder.encode(key, "UTF-8");
            }
            builder.append(encodedKey);
            builder.append('=');
            if (value != null) {
                UrlEncoder.Companion.getClass();
                encodedValue = UrlEncoder.encode(value, "UTF-8");
            }
            builder.append(encodedValue);
        }
        return builder.toString();
    }

   public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }
}
