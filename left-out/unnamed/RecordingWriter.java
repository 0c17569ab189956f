/*
 * Encodes nested structures by buffering each scope in its own frame and writing a header before
 * it once the scope closes. beginScope pushes an empty frame with count zero, and incrementCount
 * bumps the top frame's count. encodeState pops the top frame, writes any tag headers and a count
 * header into the enclosing buffer, then appends the frame's bytes. The root frame (count -1) must
 * stay on the stack, so beginScope and encodeState calls have to pair up.
 */
package unnamed;

import java.util.ArrayList;

public final class RecordingWriter extends BaseWriter {
    public final ArrayList frames;

    public RecordingWriter(Sink output, BitBuffer buffer) {
        super(output, buffer);
        // The root frame writes straight into the given buffer.
        this.frames = ListFactory.listOf(new Frame[]{new Frame(buffer, -1)});
    }

    @Override
    public final Encoder beginScope(SerialDescriptor desc) {
        this.frames.add(new Frame(new BitBuffer(), 0));
        return this;
    }

    @Override
    public final void encodeState(SerialDescriptor desc) {
        Frame frame = (Frame) this.frames.remove(this.frames.size() - 1);
        BitBuffer buffer = currentBuffer();
        int count = frame.count;
        // Tag headers, one for each long the descriptor yields, are written only when Config is
        // enabled, and they come before the count header.
        if (Config.INSTANCE.enabled) {
            long[] tags = DescriptorUtils.getLongs(desc);
            if (tags != null) {
                long val;
                for (int i = 0; i < tags.length; i++) {
                    if (i >= tags.length) {
                        Failures.fail(String.valueOf(i));
                        return;
                    }
                    val = tags[i];
                    Tag tag = new Tag(val);
                    HeaderWriter.writeHeader(buffer, tag.encoded, 0xc0);
                }
            }
        }
        // Inline, object and contextual kinds use 0x80 with the item count. Lists use 0xa0 with
        // half the count, and every other kind uses 0xa0 with the full count. For example, a list
        // scope with count 6 writes 3.
        if (DescriptorUtils.isInline(desc)) {
            int type = Tag.TAG;
            HeaderWriter.writeHeader(buffer, count, 0x80);
        } else {
            SerialKind kind = desc.getKind();
            if (Equality.areEqual(kind, SerialKinds.ObjectKind.INSTANCE) || (kind instanceof ContextualKind)) {
                long value = count;
                int e = Tag.TAG;
                HeaderWriter.writeHeader(buffer, value, 0x80);
            } else {
                if ((kind instanceof SerialKinds.ListKind)) {
                    long k = count / 2;
                    int ty = Tag.TAG;
                    HeaderWriter.writeHeader(buffer, k, 0xa0);
                } else {
                    int ty = Tag.TAG;
                    HeaderWriter.writeHeader(buffer, count, 0xa0);
                }
            }
        }
        BitBuffer frameBuf = frame.buffer;
        // The buffered content goes after the header, because the header can only be written once
        // the final count is known.
        BitBuffer.appendBuffer(buffer, frameBuf.data, frameBuf.length, 2);
    }

    @Override
    public final void incrementCount() {
        ((Frame) Stacks.peek(this.frames)).count++;
    }

    @Override
    public final BitBuffer currentBuffer() {
        return ((Frame) Stacks.peek(this.frames)).buffer;
    }
}
