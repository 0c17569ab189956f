/*
 * Singleton serializer for UShortValue that writes and reads the raw short through an inline
 * descriptor named kotlin.UShort, built over ShortCodec.
 */
package unnamed;

public final class UnsignedShortSerializer implements DefaultBinder {

    public static final UnsignedShortSerializer INSTANCE = new UnsignedShortSerializer();
    public static final InlineTypeDescriptor descriptor;
    static {
        int marker = ShortCodecHolder.MARKER;
        descriptor = BuiltinSerializers.inlineDescriptor(ShortCodec.INSTANCE, "kotlin.UShort");
    }

    private UnsignedShortSerializer() {}

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The stored short bits are encoded unchanged and deserialize wraps the decoded short in a
        // new UShortValue, so a value round-trips exactly.
        short data = ((UShortValue) obj).data;
        encoder.encodeInline(descriptor).encodeShort(data);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new UShortValue(value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
