/*
 * Decoding interface that reads typed element values by descriptor and index, reads nested
 * messages and groups, skips fields and reports lengths. Two constants are computed when the
 * interface is initialized.
 */
package unnamed;

public interface ValueReader {
    /**
     * Interface constants initialize in declaration order, so INIT_INDEX is set before initialize
     * runs.
     */
    int INIT_INDEX = initIndex();

    static int initIndex() {
        return 0;
    }

    boolean INITIALIZED = initialize();

    static boolean initialize() {
        // Reading the field makes sure InitSequence is initialized first.
        int step = InitSequence.step;
        // The result is always true; only the side effect of the read matters.
        return true;
    }

    StructureInfo getDescriptor();

    Decoder readReference(ElementInfo descriptor, int i);

    boolean readBoolean(SerialDescriptor descriptor, int i);

    char readChar(ElementInfo descriptor, int i);

    float readFloat(ElementInfo descriptor, int i);

    double readDouble(ElementInfo descriptor, int i);

    byte readByte(ElementInfo descriptor, int i);

    String readString(SerialDescriptor serialDescriptor, int i);

    short readShort(ElementInfo descriptor, int i);

    void skipField(SerialDescriptor serialDescriptor);

    int readInt(SerialDescriptor serialDescriptor, int i);

    /**
     * Unlike the primitive reads, readMessage and readGroup also take a binder and an existing
     * object.
     */
    Object readMessage(SerialDescriptor serialDescriptor, int i, DefaultBinder kSerializer, Object obj);

    int readLength(SerialDescriptor serialDescriptor);

    Object readGroup(SerialDescriptor serialDescriptor, int i, DefaultBinder kSerializer, Object obj);

    long readLong(SerialDescriptor serialDescriptor, int i);
}
