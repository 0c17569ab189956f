/*
 * Holds a device record of id, name, platform, time and region, and serializes it as a structure
 * of five indexed elements. Equality and hashing use the id alone. Encoding walks the fields in
 * index order 0 to 4 and skips any field still at its default unless the encoder asks for
 * defaults. Decoding reads element indices until the reader returns -1, records which indices
 * arrived in a bit mask, and then builds the object with missing fields left at null or zero. The
 * companion hands out the single serializer instance.
 */
package unnamed;

@ClassBinding
public final class DeviceInfo {

    /**
     * Entry point for getting the serializer; the int passed to the companion constructor is
     * ignored.
     */
    public static final DeviceInfoCompanion Companion = new DeviceInfoCompanion(0);

    public String id;
    public String name;
    public int platform;
    public long time;
    public String region;

    public DeviceInfo() {

    }

    /**
     * The int argument is unused; the decoder builds through this constructor and then assigns
     * every field itself.
     */
    public DeviceInfo(int i) {

    }

    /**
     * Only the id takes part, so two records that differ only in name, platform, time or region
     * compare equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class clazz = object.getClass();
            if (DeviceInfo.class == clazz) {
                DeviceInfo deviceInfo = (DeviceInfo) object;
                return Integers.areEqual(this.id, deviceInfo.id);
            }
        }
        return false;
    }

    /**
     * Kept consistent with equals by hashing the id only, with 0 for a null id.
     */
    @Override
    public final int hashCode() {
        String str = this.id;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public static final class DeviceInfoCompanion {

        public DeviceInfoCompanion(int i) {
            this();
        }

        private DeviceInfoCompanion() {

        }

        public final DefaultBinder serializer() {
            return DeviceInfoSerializer.INSTANCE;
        }
    }

    public static final class DeviceInfoSerializer implements GeneratedSerializer {

        public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();
        private static final SerialDescriptor descriptor;

        private DeviceInfoSerializer() {

        }

        @Override
        public final void encode(Encoder encoder, Object object) {
            DeviceInfo deviceInfo = (DeviceInfo) object;
            Encoder encoder0 = encoder;
            String str = deviceInfo.region;
            long l = deviceInfo.time;
            int i = deviceInfo.platform;
            String str0 = deviceInfo.name;
            String str1 = deviceInfo.id;
            SerialDescriptor serialDescriptor = descriptor;
            Encoder encoder1 = encoder0.beginStructure(serialDescriptor);
            DeviceInfoCompanion deviceInfoCompanion = DeviceInfo.Companion;
            // Each element is written only when it differs from its default (null for strings, 0
            // for numbers) or the encoder asks for defaults. For example, a record with only id
            // set and platform 0 writes just element 0.
            if (encoder1.shouldEncodeDefaults() || str1 != null) {
                encoder1.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str1);
            }
            if (encoder1.shouldEncodeDefaults() || str0 != null) {
                encoder1.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str0);
            }
            if (encoder1.shouldEncodeDefaults() || i != 0) {
                encoder1.encodeIntElement(2, i, serialDescriptor);
            }
            if (encoder1.shouldEncodeDefaults() || l != 0) {
                encoder1.encodeLongElement(serialDescriptor, 3, l);
            }
            if (encoder1.shouldEncodeDefaults() || str != null) {
                encoder1.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str);
            }
            // Closes the structure after all element writes.
            encoder1.endStructure(serialDescriptor);
        }

        @Override
        public final Object decode(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            ValueReader valueReader = decoder.beginStructure(serialDescriptor);
            boolean break0 = true;
            // Bit k is set once element k has been read. For example, reading id and time gives
            // 0b1001, so name, platform and region later fall back to defaults.
            int i1 = 0;
            long l0 = 0;
            int i = 0;
            String str0 = null;
            String str1 = null;
            String str2 = null;
            // Each pass reads the next element index; -1 ends the loop, and any index outside 0 to
            // 4 throws UnknownFieldException.
            while (break0) {
                int i0 = valueReader.readLength(serialDescriptor);
                if (i0 == -1) {
                    break0 = false;
                    continue;
                }
                switch (i0) {
                    case 0:
                        str2 = (String) valueReader.readGroup(serialDescriptor, 0, StringSerializer.INSTANCE, str2);
                        i1 |= 0b1;
                        break;
                    case 1:
                        str1 = (String) valueReader.readGroup(serialDescriptor, 1, StringSerializer.INSTANCE, str1);
                        i1 |= 0b10;
                        break;
                    case 2:
                        i = valueReader.readInt(serialDescriptor, 2);
                        i1 |= 0b100;
                        break;
                    case 3:
                        l0 = valueReader.readLong(serialDescriptor, 3);
                        i1 |= 0b1000;
                        break;
                    case 4:
                        str0 = (String) valueReader.readGroup(serialDescriptor, 4, StringSerializer.INSTANCE, str0);
                        i1 |= 0b10000;
                        break;
                    default:
                        throw new UnknownFieldException(i0);
                }
            }
            // Called once after the last index and before the object is built.
            valueReader.skipField(serialDescriptor);

            DeviceInfo deviceInfo = new DeviceInfo(0);
            // Unset bits produce the same null or 0 defaults that encode omits, so a record that
            // is encoded and then decoded gets back its omitted fields unchanged.
            if ((i1 & 0b1) == 0) {
                deviceInfo.id = null;
            } else {
                deviceInfo.id = str2;
            }
            if ((i1 & 0b10) == 0) {
                deviceInfo.name = null;
            } else {
                deviceInfo.name = str1;
            }
            if ((i1 & 0b100) == 0) {
                deviceInfo.platform = 0;
            } else {
                deviceInfo.platform = i;
            }
            if ((i1 & 0b1000) == 0) {
                deviceInfo.time = 0;
            } else {
                deviceInfo.time = l0;
            }
            if ((i1 & 0b10000) == 0) {
                deviceInfo.region = null;
            } else {
                deviceInfo.region = str0;
            }
            return deviceInfo;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final DefaultBinder[] childSerializers() {
            // The order must match element indices 0 to 4. The three strings are wrapped as
            // nullable; platform and time use plain int and long serializers.
            DefaultBinder[] binders = new DefaultBinder[]{
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    IntSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE)
            };
            return binders;
        }

        static {
            // The element names and their order here fix the indices used by encode, decode and
            // childSerializers; reordering or renaming them changes the serialized form.
            SerialDescriptorBuilder builder = new SerialDescriptorBuilder("app.dalsatix.purchase.model.DeviceInfo", INSTANCE, 5);
            builder.addElement("id", true);
            builder.addElement("name", true);
            builder.addElement("platform", true);
            builder.addElement("time", true);
            builder.addElement("region", true);
            descriptor = builder;
        }
    }
}
