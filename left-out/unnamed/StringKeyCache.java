/*
 * Shares one SizedCache of AnimationComposition values keyed by string. A null key returns null
 * without a lookup.
 */
package unnamed;

public class StringKeyCache {
    public static final StringKeyCache instance = new StringKeyCache();
    public final SizedCache cache = new SizedCache(20);

    public final AnimationComposition get(String composition) {
        if (composition != null) {
            return (AnimationComposition) this.cache.get(composition);
        }
        return null;
    }
}
