/*
 * Protobuf-lite message with two optional scalar fields, whose presence is tracked in bitField,
 * and a oneof-style value whose active member is recorded in valueCase. The static setters change
 * a given instance directly. newBuilder goes through the shared default instance. dynamicMethod
 * answers the runtime's requests for initialization state, schema info, new instances, builders
 * and the default instance.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageLite {
    private static final ProtoConfig DEFAULT_INSTANCE;

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    /**
     * 0 means no member is set, 2 text, 3 blob and 4 message; each payload setter overwrites value
     * and valueCase, so setting one member replaces the last.
     */
    private int valueCase = 0;
    private Object value;
    private int bitField;
    private int sourceType;
    private int levelIndex;

    private ProtoConfig() {
    }

    public MessagePayload getMessagePayload() {
        // Returns the default message, never null, when valueCase names another member or none.
        if (valueCase == 4) {
            return (MessagePayload) value;
        }
        return MessagePayload.getDefaultInstance();
    }

    public static void setLevelIndex(ProtoConfig protoConfig, int levelIndex) {
        // Stored one lower than given, e.g. 3 is kept as 2; bit 1 marks the field present.
        protoConfig.levelIndex = levelIndex - 1;
        protoConfig.bitField |= 1;
    }

    public static void setSourceType(ProtoConfig protoConfig, SourceType sourceType) {
        protoConfig.sourceType = sourceType.number;
        // Only the enum's number is stored, and bit 2 marks the field present.
        protoConfig.bitField |= 2;
    }

    public static void setTextPayload(ProtoConfig protoConfig, TextPayload textPayload) {
        protoConfig.value = textPayload;
        protoConfig.valueCase = 2;
    }

    public static void setBlobPayload(ProtoConfig protoConfig, BlobPayload blobPayload) {
        protoConfig.value = blobPayload;
        protoConfig.valueCase = 3;
    }

    public static void setMessagePayload(ProtoConfig protoConfig, MessagePayload value1) {
        protoConfig.value = value1;
        protoConfig.valueCase = 4;
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // methodToInvoke is shifted by one: 1 returns initialized, 3 schema info, 4 a new
        // instance, 5 a builder and 6 the default; 2 and any other value throw
        // NullPointerException through throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Carries the two enum verifiers and the three payload classes that the schema
                // refers to.
                Object[] objects = new Object[]{"", "", "", "", LevelIndexVerifier.INSTANCE, TextPayload.class, BlobPayload.class, MessagePayload.class, "", SourceTypeVerifier.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
