/*
 * Serializes values into a byte stream of type bytes, lengths and contents. encodeElement records
 * a tag for the next element, and the next write consumes it. Supported values are byte, short,
 * int, long, null, byte arrays, BitStringValue, AlgorithmIds, dv, and class or polymorphic
 * structures; the other primitives throw. beginStructure returns a child encoder that writes into
 * its own buffer, and the child's endStructure writes a header into the parent's sink and then
 * appends the collected contents. Calls must therefore pair beginStructure with endStructure on
 * the returned child.
 */
package unnamed;

public final class TaggedEncoder extends BaseEncoder {
    /**
     * Supplies the serializers module and is handed on to every child encoder.
     */
    public final EncodingFormat owner;
    /**
     * Wraps this encoder's own OutputBuffer. Primitive and dv values go through it, while the raw
     * branches cast its sink back to OutputBuffer and write bytes directly.
     */
    public final RefreshListener writer;
    /**
     * The parent's writer. It is set only for children made in beginStructure, and the root has
     * null, which endStructure checks.
     */
    public final RefreshListener outerWriter;
    /**
     * Tag for the next value, set by encodeElement and cleared by the write that uses it, so it
     * labels one value only. In the raw branches, null means the value keeps its own type byte.
     */
    public ElementTag pendingTag;

    /**
     * The tag that was pending in the parent when this structure began, applied in endStructure.
     */
    private ElementTag structureTag;

    public TaggedEncoder(EncodingFormat owner, OutputBuffer output, RefreshListener outerWriter) {
        this.owner = owner;
        this.outerWriter = outerWriter;
        this.writer = new RefreshListener(9, output);
    }

    @Override
    public SerializerRegistry getSerializersModule() {
        return owner.serializersModule;
    }

    @Override
    public void encodeElement(SerialDescriptor descriptor, int index) {
        // Overwrites any earlier tag that was never consumed; the later writes all handle a null
        // tag.
        pendingTag = AnimationSpecBase.tagFor(descriptor, index);
    }

    @Override
    public void encodeValue(Object value) {
        throw new IllegalStateException("should not be called");
    }

    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int ordinal) {
        // Enum, boolean, float, double, char and string values all throw IllegalStateException, so
        // encoding stops at the first such field.
        throw new IllegalStateException("Enum encoding is not supported");
    }

    @Override
    public void encodeBoolean(boolean value) {
        throw new IllegalStateException("Boolean encoding is not supported");
    }

    @Override
    public void encodeByte(byte value) {
        // Reading and then clearing the tag before writing keeps it from carrying over to the next
        // value; short, int and long repeat this pattern.
        ElementTag tag = pendingTag;
        pendingTag = null;

        dv interpreter = Combiners.wrap(value);
        writer.write(tag, interpreter);
    }

    @Override
    public void encodeShort(short value) {
        ElementTag tag = pendingTag;
        pendingTag = null;

        dv interpreter = Combiners.wrap(value);
        writer.write(tag, interpreter);
    }

    @Override
    public void encodeInt(int value) {
        ElementTag tag = pendingTag;
        pendingTag = null;

        dv interpreter = Combiners.wrap(value);
        writer.write(tag, interpreter);
    }

    @Override
    public void encodeLong(long value) {
        ElementTag tag = pendingTag;
        pendingTag = null;

        dv interpreter = Combiners.wrap(value);
        writer.write(tag, interpreter);
    }

    @Override
    public boolean shouldEncodeElementDefault() {
        return false;
    }

    @Override
    public void encodeFloat(float value) {
        throw new IllegalStateException("Float encoding is not supported");
    }

    @Override
    public void encodeDouble(double value) {
        throw new IllegalStateException("Double encoding is not supported");
    }

    @Override
    public void encodeChar(char value) {
        throw new IllegalStateException("Char encoding is not supported");
    }

    @Override
    public void encodeString(String value) {
        throw new IllegalStateException("String encoding is not supported");
    }

    @Override
    public void encodeNull() {
        // Writes type byte 5 and a zero length straight to the sink, leaving pendingTag untouched.
        OutputBuffer sink = (OutputBuffer) writer.sink;
        sink.writeByte((byte) 5);
        EncodingHelpers.writeLength(sink, 0);
    }

    @Override
    public BaseEncoder encodeInline(SerialDescriptor descriptor) {
        // Inline values are written by this same encoder, so a pending tag still applies to the
        // wrapped value.
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void encodeSerializableValue(DefaultBinder serializer, Object value) {
        // The descriptor selects one of four directly written value kinds. Anything else goes back
        // to its serializer, which calls into this encoder again.
        SerialDescriptor descriptor = serializer.getDescriptor();
        if (Equality.areEqual(descriptor, kotlinx.serialization.internal.oO0OO0O.oO0OO0Oo.oO0OO0O)) {
            ElementTag tag = pendingTag;
            pendingTag = null;

            byte[] bytes = (byte[]) value;
            OutputBuffer sink = (OutputBuffer) writer.sink;
            // Untagged form: type byte 4, then writeLength of the size, then the bytes. A 3-byte
            // array, for example, gives 4, length 3 and the three bytes.
            if (tag == null) {
                sink.writeByte((byte) 4);
                EncodingHelpers.writeLength(sink, bytes.length);
                sink.write(bytes);
            } else {
                // Tagged form: the tag's own type byte comes first, and the tag type's ordinal
                // decides how the element follows it.
                sink.writeByte(AnimationSpecBase.typeTag(tag));

                switch (tag.type().ordinal()) {
                    case 1: {
                        // Ordinal 1 keeps the complete element, own type byte included, by
                        // building it in a separate buffer and appending that buffer after the tag
                        // byte.
                        OutputBuffer element = new OutputBuffer();
                        element.writeByte((byte) 4);
                        EncodingHelpers.writeLength(element, bytes.length);
                        element.write(bytes);

                        EncodingHelpers.appendBuffer(sink, element);
                        break;
                    }
                    case 0: {
                        // Ordinal 0 drops the element's own type byte, so the tag byte sits
                        // directly before the length and the bytes.
                        EncodingHelpers.writeLength(sink, bytes.length);
                        sink.write(bytes);
                        break;
                    }
                    default: {
                        Preconditions2.unreachable();
                    }
                }
            }
        } else if (Equality.areEqual(descriptor, BitStringValue.Companion.serializer().getDescriptor())) {
            ElementTag tag = pendingTag;
            pendingTag = null;

            BitStringValue internalValue = (BitStringValue) value;
            // The unused-bit count is written as one byte ahead of the data and is counted in the
            // length, so 2 data bytes give length 3.
            int unusedBits = internalValue.unusedBits;
            byte[] bytes = internalValue.bytes;
            OutputBuffer sink = (OutputBuffer) writer.sink;
            if (tag == null) {
                sink.writeByte((byte) 3);
                EncodingHelpers.writeLength(sink, bytes.length + 1);
                sink.writeByte((byte) unusedBits);
                sink.write(bytes);
            } else {
                sink.writeByte(AnimationSpecBase.typeTag(tag));

                switch (tag.type().ordinal()) {
                    case 1: {
                        OutputBuffer element = new OutputBuffer();
                        element.writeByte((byte) 3);
                        EncodingHelpers.writeLength(element, bytes.length + 1);
                        element.writeByte((byte) unusedBits);
                        element.write(bytes);

                        EncodingHelpers.appendBuffer(sink, element);
                        break;
                    }
                    case 0: {
                        EncodingHelpers.writeLength(sink, bytes.length + 1);
                        sink.writeByte((byte) unusedBits);
                        sink.write(bytes);
                        break;
                    }
                    default: {
                        Preconditions2.unreachable();
                    }
                }
            }
        } else if (Equality.areEqual(descriptor, AlgorithmIds.Companion.serializer().getDescriptor())) {
            ElementTag tag = pendingTag;
            pendingTag = null;

            // The dotted string is split at each "." and writeStringList writes the parts into a
            // scratch buffer; for example, "1.3.5" gives the parts 1, 3 and 5.
            String oid = ((AlgorithmIds) value).value;

            OutputBuffer sink = (OutputBuffer) writer.sink;
            if (tag == null) {
                sink.writeByte((byte) 6);
                OutputBuffer data = new OutputBuffer();
                EncodingHelpers.writeStringList(data, TextMatcher.split(oid, new String[]{"."}));
                // No writeLength call appears here; appendBuffer is the only step between type
                // byte 6 and the encoded parts.
                EncodingHelpers.appendBuffer(sink, data);
            } else {
                sink.writeByte(AnimationSpecBase.typeTag(tag));

                switch (tag.type().ordinal()) {
                    case 1: {
                        OutputBuffer element = new OutputBuffer();
                        element.writeByte((byte) 6);
                        OutputBuffer data = new OutputBuffer();
                        EncodingHelpers.writeStringList(data, TextMatcher.split(oid, new String[]{"."}));
                        EncodingHelpers.appendBuffer(element, data);

                        EncodingHelpers.appendBuffer(sink, element);
                        break;
                    }
                    case 0: {
                        OutputBuffer data = new OutputBuffer();
                        EncodingHelpers.writeStringList(data, TextMatcher.split(oid, new String[]{"."}));
                        EncodingHelpers.appendBuffer(sink, data);
                        break;
                    }
                    default: {
                        Preconditions2.unreachable();
                    }
                }
            }
        } else if (Equality.areEqual(descriptor, dv.Companion.serializer().getDescriptor())) {
            ElementTag tag = pendingTag;
            pendingTag = null;

            dv internalValue = (dv) value;
            // dv values go through the writer like the primitives do, together with the consumed
            // tag.
            writer.write(tag, internalValue);
        } else {
            // The serializer's calls to encodeElement, the encode methods and beginStructure all
            // run on this same encoder.
            serializer.serialize(this, value);
        }
    }

    @Override
    public BaseEncoder beginStructure(SerialDescriptor descriptor) {
        DescriptorKind structureKind = descriptor.getKind();
        // Only class and polymorphic kinds open a structure; every other kind throws
        // SerializationError.
        if (Equality.areEqual(structureKind, StructureKinds.CLASS.kind) || structureKind instanceof PolymorphicSerialKind) {
            // The child writes into a fresh buffer and keeps this encoder's writer as its
            // outerWriter, so endStructure on the child emits into this encoder's output.
            TaggedEncoder child = new TaggedEncoder(owner, new OutputBuffer(), writer);
            // The parent's pending tag moves to the child and is cleared here, so it labels the
            // whole structure rather than the child's first field.
            child.structureTag = pendingTag;
            pendingTag = null;
            return child;
        }

        throw new SerializationError("This serial kind is not supported as structure: " + descriptor);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        // Only encoders made by beginStructure have an outer writer, so calling this on the root
        // takes the failure branch.
        if (outerWriter == null) {
            CoroutineErrors.fail("Should be called after beginStructure");
        } else {
            ElementTag tag = structureTag;
            structureTag = null;

            // Everything the child encoded sits in contents and reaches the parent's sink only
            // here, after the header.
            OutputBuffer contents = (OutputBuffer) writer.sink;
            OutputBuffer sink = (OutputBuffer) outerWriter.sink;
            if (tag == null) {
                // Untagged form: header byte 0x30 followed by the appended contents.
                sink.writeByte((byte) 0x30);
                EncodingHelpers.appendBuffer(sink, contents);
            } else {
                sink.writeByte(AnimationSpecBase.typeTag(tag));

                switch (tag.type().ordinal()) {
                    case 1: {
                        // Ordinal 1 nests a complete 0x30 element after the tag byte, while
                        // ordinal 0 puts the contents directly after the tag byte.
                        OutputBuffer element = new OutputBuffer();
                        element.writeByte((byte) 0x30);
                        EncodingHelpers.appendBuffer(element, contents);

                        EncodingHelpers.appendBuffer(sink, element);
                        break;
                    }
                    case 0: {
                        EncodingHelpers.appendBuffer(sink, contents);
                        break;
                    }
                    default: {
                        Preconditions2.unreachable();
                    }
                }
            }
        }
    }
}
