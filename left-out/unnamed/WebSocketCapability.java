/*
 * Stateless singleton capability that equals any WebSocketCapability instance, with a fixed hash
 * code and its class name as its string.
 */
package unnamed;

public final class WebSocketCapability implements Capability {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    private WebSocketCapability() {
    }

    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof WebSocketCapability) && true;
        }
        return true;
    }

    public final int hashCode() {
        return -1146563391;
    }

    public final String toString() {
        return "WebSocketCapability";
    }
}
