/*
 * Stateless singleton capability: equality depends only on type, the hash is a fixed constant and
 * the string form is the class name.
 */
package unnamed;

public final class HttpTimeoutCapability implements EngineCapability {
    public static final HttpTimeoutCapability INSTANCE = new HttpTimeoutCapability();

    private HttpTimeoutCapability() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpTimeoutCapability)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps the hash consistent with the type-only equals.
        return 2058496954;
    }

    @Override
    public final String toString() {
        return "HttpTimeoutCapability";
    }
}
