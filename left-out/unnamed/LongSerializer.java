/*
 * Serializer for long values described as "kotlin.Long" with the LONG primitive kind: encode
 * unboxes any Number to a long, and decode returns the decoder's long boxed.
 */
package unnamed;

public final class LongSerializer implements DefaultBinder {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKinds.LONG.kind);

    private LongSerializer() {
    }

    @Override
    public final void encode(Encoder encoder, Object obj) {
        // An Integer 5 is written as 5L; a value that is not a Number throws ClassCastException.
        encoder.encodeLong(((Number) obj).longValue());
    }

    @Override
    public final Object decode(Decoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
