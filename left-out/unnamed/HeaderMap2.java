/*
 * Values map whose toString prefixes its entries with "Headers ". The no-argument constructor
 * passes true and AlignmentLines.emptyMap to the superclass.
 */
package unnamed;

import java.util.Map;

public final class HeaderMap2 extends ValuesMap implements DefaultedProvider {
    public HeaderMap2() {
        super(true, AlignmentLines.emptyMap);
    }

    @Override
    public final String toString() {
        return "Headers " + entries();
    }

    public HeaderMap2(boolean caseInsensitive, Map map) {
        super(caseInsensitive, map);
    }
}
