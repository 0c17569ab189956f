/*
 * Singleton kotlinx.serialization serializer for JsonPrimitive that works only with JSON encoders
 * and decoders. Reading decodes a whole JSON element and rejects any non-primitive. Writing routes
 * JsonNull to its own serializer and every other primitive to the literal serializer.
 */
package unnamed;

public final class JsonPrimitiveSerializer implements DefaultBinder {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    /**
     * Described as a STRING primitive under the JsonPrimitive serial name.
     */
    public static final PrimitiveDescriptor descriptor = SerialDescriptors.primitiveDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKinds.STRING.INSTANCE, new SerialDescriptor[0]);

    private JsonPrimitiveSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonElement jsonElement = ClampKt.asJsonDecoder(decoder).decodeJsonElement();
        if (!(jsonElement instanceof JsonPrimitive)) {
            // The error carries offset -1 and the element's text; an object element, for example,
            // is reported by its simple class name.
            throw JsonExceptions.unexpectedJsonElement(-1, "Unexpected JSON element, expected JsonPrimitive, had " + ClassNames.simpleName(jsonElement.getClass()), jsonElement.toString());
        } else {
            return (JsonPrimitive)jsonElement;
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonPrimitive jsonPrimitive = (JsonPrimitive)value;
        ClampKt.assertJsonEncoder(encoder);
        if (jsonPrimitive instanceof JsonNull) {
            encoder.encodeSerializableElement(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            // Every non-null primitive is cast to JsonLiteral here.
            encoder.encodeSerializableElement(JsonLiteralSerializer.INSTANCE, (JsonLiteral)jsonPrimitive);
        }

    }
}
