/*
 * Companion whose serializer() always returns the shared GeneratedSerializer.INSTANCE; its int
 * constructor ignores its argument.
 */
package unnamed;

public final class SerializerCompanion2 {
    private SerializerCompanion2() {
    }

    public final DefaultBinder serializer() {
        return GeneratedSerializer.INSTANCE;
    }

    public SerializerCompanion2(int i) {
        this();
    }
}
