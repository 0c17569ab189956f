/*
 * Appends a readable dump of a Bundle to a StringBuilder, writing nested bundles recursively and
 * object arrays element by element. The INSTANCE singleton holds no state, and the static
 * dumpBundle does all the work.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class BundleDumper {
   public static final BundleDumper INSTANCE = new BundleDumper();

   private BundleDumper() {
   }

   public static void dumpBundle(StringBuilder sb, Bundle bundle) {
      Set keys = bundle.keySet();
      sb.append("[Bundle with ");
      sb.append(keys.size());
      sb.append(" keys:");
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         sb.append(' ');
         sb.append(key);
         sb.append('=');
         // A nested Bundle is written inline by the recursive call, so brackets nest; for example,
         // key a=1 plus key b holding c=x gives "[Bundle with 2 keys: a=1 b=[Bundle with 1 keys:
         // c=x]]", with keys in keySet iteration order.
         Object value = BundleAccess.get(bundle, key, Object.class);
         if (value instanceof Bundle) {
            dumpBundle(sb, (Bundle)value);
         } else {
            // Only object arrays are expanded; primitive arrays fall through to
            // StringBuilder.append, which prints them in their default Object form, and a null
            // value appends "null".
            if (value instanceof Object[]) {
               value = Arrays.toString((Object[])value);
            }

            sb.append(value);
         }
      }

      sb.append(']');
   }
}
