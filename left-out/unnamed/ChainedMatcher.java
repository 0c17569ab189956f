/*
 * Combines several ProviderMatcher instances into one, asking each in list order and returning the
 * first non-null Provider2.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ChainedMatcher extends ProviderMatcher {
    public final List matchers;

    public ChainedMatcher(List list) {
        this.matchers = list;
    }

    /**
     * Returns null when the list is empty or no matcher answers. Earlier matchers win over later
     * ones, and every element must be a ProviderMatcher or the cast throws.
     */
    @Override
    public final Provider2 match(AnimationSpecBase input) {
        Iterator iterator = this.matchers.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Provider2 result = ((ProviderMatcher) iterator.next()).match(input);
                if (result != null) {
                    return result;
                }
            } else {
                return null;
            }
        }
    }
}
