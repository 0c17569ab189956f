/*
 * Marker type whose int constructor just delegates to the private one.
 */
package unnamed;

public final class ConstructorMarker {
    public ConstructorMarker(int i) {
        this();
    }

    private ConstructorMarker() {
    }
}
