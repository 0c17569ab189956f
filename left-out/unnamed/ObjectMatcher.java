/*
 * Declares a matcher that tests a source against a context and builds a sized resource match.
 */
package unnamed;

import java.io.IOException;

public interface ObjectMatcher {
    boolean matches(Object source, MatchContext context) throws IOException;

    Resource getMatch(Object source, int width, int height, MatchContext context) throws IOException;
}
