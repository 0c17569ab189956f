/*
 * Serializes a BigIntValue as its decimal string and reads it back by parsing that string, under a
 * primitive string descriptor named "BigInt". One shared instance serves every use.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntSerializer implements DefaultBinder {
    public static final BigIntSerializer INSTANCE = new BigIntSerializer();
    public static final PrimitiveDescriptor descriptor;

    private BigIntSerializer() { }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        String decimal = ((BigIntValue) value).value.toString();
        encoder.encodeString(decimal);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String decimal = decoder.decodeString();
        // The BigInteger constructor throws NumberFormatException when the decoded text is not a
        // decimal integer, for example "12a".
        return new BigIntValue(new BigInteger(decimal));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = SerialDescriptors.newDescriptor("BigInt",
                PrimitiveKind.STRING.INSTANCE);
    }
}
