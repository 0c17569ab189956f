/*
 * Holds an insertion-ordered key set, an insertion-ordered entry map and a UTF-8 charset, with no
 * methods of its own.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class RequestRegistry {

    public final LinkedHashSet seenKeys = new LinkedHashSet();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final Charset charset = Charsets.UTF_8;

}
