/*
 * Key/value pair with a direct constructor and one that takes a mask of fields seen, which must
 * include both fields. childSerializers holds a lazily created serializer for the key and null for
 * the value.
 */
package unnamed;

@ClassBinding
public final class SerialPair {

    public final AlgorithmIdProvider key;

    public final Payload value;

    public static final SerialPairCompanion Companion = new SerialPairCompanion(0);
    public static final Serializer[] childSerializers;

    static {
        Serializer serializerLazy = Lazies.lazy(LazyMode.PUBLICATION, new ProviderFactory2(12));
        childSerializers = new Serializer[]{serializerLazy, null};
    }

    public SerialPair(AlgorithmIdProvider key, Payload value) {
        this.key = key;
        this.value = value;
    }

    public SerialPair(int seen, AlgorithmIdProvider key, Payload value) {
        // Both low bits must be set. A seen value of 1 or 2 stays 1 or 2 after masking and goes to
        // throwMissingField.
        if (3 != (seen & 3)) {
            SerializationUtils.throwMissingField(seen, 3, SerialPairSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.value = value;
    }
}
