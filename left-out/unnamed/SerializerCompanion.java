/*
 * A companion whose serializer method always returns the BinderSerializer singleton.
 */
package unnamed;

public final class SerializerCompanion {

    public SerializerCompanion(int i) {
        this();
    }

    private SerializerCompanion() {
    }

    public final SerializationStrategy serializer() {
        return BinderSerializer.INSTANCE;
    }
}
