/*
 * A lite protocol-buffer message with two optional fields, a SyncState and a timestamp, each with
 * its own presence bit in bitField. A single default instance is created and registered when the
 * class loads, and builders start from it. dynamicMethod answers the runtime's requests by number.
 */
package unnamed;

public final class SyncStatusMessage extends GeneratedMessageLite
{
    private static final SyncStatusMessage DEFAULT_INSTANCE;
    private int bitField;
    private SyncState state;
    private long timestampMillis;

    private SyncStatusMessage() {
    }

    public static SyncStatusMessageBuilder newBuilder() {
        return (SyncStatusMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }
    
    /**
     * Sets bit 0x1 so state counts as present; after the timestamp setter too, bitField is 0x3.
     */
    public static void setState(final SyncStatusMessage syncStatusMessage, final SyncState state) {
        syncStatusMessage.state = state;
        syncStatusMessage.bitField |= 0x1;
    }
    
    public static void setTimestampMillis(final SyncStatusMessage syncStatusMessage, final long timestampMillis) {
        // Bit 0x2 marks the timestamp as present, independent of the state bit.
        syncStatusMessage.bitField |= 0x2;
        syncStatusMessage.timestampMillis = timestampMillis;
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // Requests are shifted by one. n = 1 returns the byte 1, 3 the message info, 4 a fresh
        // instance, 5 a new builder and 6 the default instance. Any other value throws a
        // NullPointerException through throw null.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return SyncStatusMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new SyncStatusMessageBuilder(SyncStatusMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new SyncStatusMessage();
            }
            case 2: {
                return new RawMessageInfo(SyncStatusMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(SyncStatusMessage.class, DEFAULT_INSTANCE = new SyncStatusMessage());
    }
}
