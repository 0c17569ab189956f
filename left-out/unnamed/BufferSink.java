/*
 * Declares a sink that writes bytes, ints, shorts, UTF-8 strings and byte strings through an
 * exposed buffer, can drain a whole source, and is also a WritableByteChannel.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink, WritableByteChannel {
    @Override
    void flush();

    Buffer buffer();

    long writeAll(Source source);

    BufferSink write(int byteCount, byte[] source);

    BufferSink writeByte(int i);

    BufferSink writeByteString(ByteString byteString);

    BufferSink writeInt(int i);

    BufferSink writeShort(int i);

    BufferSink write(byte[] bArr);

    BufferSink writeUtf8(String str);
}
