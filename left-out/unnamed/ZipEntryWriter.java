/*
 * Continuation that keeps the buffers, deflater, checksum, channels and encoder of a suspended
 * deflateEntry call, so that the call can resume later. invokeSuspend stores the incoming result,
 * sets the top bit of labelState, and calls deflateEntry again with this object as its last
 * argument.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/*
 * Continuation holding the state of a suspended SuspendResult.deflateEntry call.
 */
public final class ZipEntryWriter extends BaseContinuation {
    public ByteBuffer inputBuffer;
    public ByteBuffer outputBuffer;
    public Deflater deflater;
    public boolean finished;
    public CRC32 crc;
    public CoroutineOwner entryInfo;
    public ChannelSource sourceChannel;
    public ZipEncoder encoder;

    public Object result;
    public int labelState;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;

        return SuspendResult.deflateEntry(null, null, false, null, this);
    }

    public ZipEntryWriter(Continuation completion) {
        super(completion);
    }
}
