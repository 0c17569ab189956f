/*
 * Holder whose serializer returns SerializerRegistry.INSTANCE; the int constructor argument is
 * ignored.
 */
package unnamed;

public final class Companion {
    private Companion() {}

    public Companion(int constructorId) {
        this();
    }

    public final DefaultBinder serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
