/*
 * Holds a response with an integer code, an optional message and a generic data payload. It also
 * supplies a serializer that writes and reads these three as elements 0, 1 and 2 of one structure
 * descriptor. Callers get that serializer from Companion.serializer by passing in the serializer
 * for the data type, and the same instance is used both to encode and to decode. Encoding leaves
 * out elements equal to their defaults (0 or null) unless the encoder asks for defaults. Decoding
 * puts those same defaults back into any element that was absent.
 */
package unnamed;

@ClassBinding
public final class ApiResponse<T> {

    public static final ApiResponseCompanion Companion = new ApiResponseCompanion(0);

    public int code;

    public String msg;

    public Object data;

    public final boolean isSuccess() {
        // Success depends only on code being zero; msg and data are not looked at.
        return code == 0;
    }

    public ApiResponse() {
    }

    public ApiResponse(int marker) {
    }

    public static final class ApiResponseCompanion {

        public ApiResponseCompanion(int marker) {
            this();
        }

        /**
         * Each call wraps the given serializer for T in a new ApiResponseSerializer instance.
         */
        public final <T> DefaultBinder serializer(DefaultBinder dataSerializer) {
            return new ApiResponseSerializer(dataSerializer);
        }

        private ApiResponseCompanion() {
        }

    }

    public static final class ApiResponseSerializer implements GeneratedSerializer {

        private final SerialDescriptor descriptor;

        public DefaultBinder dataSerializer;

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ApiResponse self = (ApiResponse) value;
            Object data = self.data;
            String msg = self.msg;
            int code = self.code;
            SerialDescriptor serialDesc = descriptor;
            Encoder output = encoder.beginStructure(serialDesc);
            ApiResponseCompanion apiResponseCompanion = ApiResponse.Companion;
            // An element is written only when the encoder wants defaults or the value differs from
            // its default. So a response with code 0 and null msg and data can encode as an empty
            // structure.
            if (output.shouldEncodeDefaults() || code != 0) {
                output.encodeIntElement(0, code, serialDesc);
            }
            if (output.shouldEncodeDefaults() || msg != null) {
                output.encodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, msg);
            }
            if (output.shouldEncodeDefaults() || data != null) {
                output.encodeSerializableElement(serialDesc, 2, dataSerializer, data);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final DefaultBinder[] childSerializers() {
            // msg and data are wrapped as nullable because either may be null, while code uses the
            // plain int serializer.
            DefaultBinder stringSerializer = BuiltinSerializers.nullable(StringSerializer.INSTANCE);
            DefaultBinder dataSerializerOrNull = BuiltinSerializers.nullable(dataSerializer);
            return new DefaultBinder[]{IntSerializer.INSTANCE, stringSerializer, dataSerializerOrNull};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            String msg;
            SerialDescriptor serialDesc = descriptor;
            ValueReader input = decoder.beginStructure(serialDesc);
            int running = 1;
            int decodedCode = 0;
            // bit mask of the elements that were read
            int fieldsSet = 0;
            String decodedMsg = null;
            Object data = null;
            // Element indexes are read in whatever order the input gives until the decoder returns
            // -1. Each index seen sets one bit: 1 for code, 2 for msg, 4 for data.
            while (running != 0) {
                int index = input.readLength(serialDesc);
                if (index != -1) {
                    if (index == 0) {
                        fieldsSet |= 1;
                        decodedCode = input.readInt(serialDesc, 0);
                    } else if (index == 1) {
                        fieldsSet |= 2;
                        // If an index appears twice, the later read overwrites the earlier value.
                        decodedMsg = (String) input.readGroup(serialDesc, 1, StringSerializer.INSTANCE, decodedMsg);
                    } else if (index == 2) {
                        fieldsSet |= 4;
                        data = input.readGroup(serialDesc, 2, dataSerializer, data);
                    } else {
                        // Any index outside 0 to 2 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    running = 0;
                }
            }
            input.skipField(serialDesc);
            ApiResponse apiResponse = new ApiResponse<>(0);
            // Unset bits fall back to the defaults the encoder leaves out. For example, input
            // carrying only msg gives fieldsSet 2, so code becomes 0 and data stays null.
            if ((fieldsSet & 1) == 0) {
                apiResponse.code = 0;
            } else {
                apiResponse.code = decodedCode;
            }
            if ((fieldsSet & 2) == 0) {
                msg = null;
            } else {
                msg = decodedMsg;
            }
            apiResponse.msg = msg;
            if ((fieldsSet & 4) == 0) {
                apiResponse.data = null;
            } else {
                apiResponse.data = data;
            }
            return apiResponse;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final DefaultBinder[] typeParametersSerializers() {
            // Holds only the data serializer, for T; code and msg use fixed serializers.
            return new DefaultBinder[]{dataSerializer};
        }

        private ApiResponseSerializer() {
            // The element names must be added in index order (0 code, 1 msg, 2 data), because
            // serialize and deserialize address elements by these indexes.
            SerialDescriptorBuilder builder = new SerialDescriptorBuilder("app.dalsatix.purchase.model.BasicResponse", this, 3);
            builder.addElement("code", true);
            builder.addElement("msg", true);
            builder.addElement("data", true);
            descriptor = builder;
        }

        public ApiResponseSerializer(DefaultBinder dataSerializer) {
            this();
            this.dataSerializer = dataSerializer;
        }

    }

    static {
        SerialDescriptorBuilder builder = new SerialDescriptorBuilder("app.dalsatix.purchase.model.BasicResponse", null, 3);
        builder.addElement("code", true);
        builder.addElement("msg", true);
        builder.addElement("data", true);
    }

}
