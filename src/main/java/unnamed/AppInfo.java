/*
 * Holds a tree of five optional sections (Api, Contact, Subscribe, EnableApp, Chuckle) that any
 * kotlinx.serialization format can write and read. Each type exposes one serializer instance
 * through its companion's serializer(). Each serializer's descriptor lists short serial names as
 * optional elements. Writing walks the elements in index order and skips most fields left at their
 * default. Reading loops over decodeElementIndex, records each index that arrived as a bit in a
 * mask, then builds the object and fills every absent field with its default. AppInfoSerializer
 * hands each section to that section's own serializer, so an input with no elements decodes to an
 * AppInfo whose five fields are all null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Root of the tree. Each section field is a nullable reference, and null is both the starting
 * value and the value decoding gives an absent section.
 */
@Serializable
public final class AppInfo {

    /**
     * Built once through the int constructor. Callers reach AppInfoSerializer.INSTANCE through
     * Companion.serializer().
     */
    public static final AppInfoCompanion Companion = new AppInfoCompanion(0);

    /**
     * Element 0, written and read under the serial name "ai" by Api.ApiSerializer. Null here means
     * the section was absent, explicitly null, or never set.
     */
    public Api api;

    /**
     * Element 1, serial name "ct", handled by Contact.ContactSerializer.
     */
    public Contact contact;

    /**
     * Element 2, serial name "sb", handled by Subscribe.SubscribeSerializer.
     */
    public Subscribe subscribe;

    /**
     * Element 3, serial name "ea", handled by EnableApp.EnableAppSerializer.
     */
    public EnableApp enableApp;

    /**
     * Element 4, serial name "ch", handled by Chuckle.ChuckleSerializer.
     */
    public Chuckle chuckle;

    /**
     * Leaves all five sections null. The fields are public and unchecked, so callers fill them
     * directly before serializing.
     */
    public AppInfo() {
    }

    // Constructor used by the generated serializer.
    public AppInfo(int marker) {
    }

    /**
     * Section of one boolean and four nullable strings. Two serial names differ from the Java
     * field names: dFr travels as "d_fr" and firstUsd as "first_usd".
     */
    @Serializable
    public static final class Subscribe {

        /**
         * Same companion pattern as AppInfo; serializer() returns SubscribeSerializer.INSTANCE.
         */
        public static final SubscribeCompanion Companion = new SubscribeCompanion(0);

        /**
         * Element 0. False is its default, both when it is skipped on write and when it is absent
         * on read.
         */
        public boolean dFr;

        public String acc;

        public String rmb;

        public String usd;

        /**
         * Element 4, serial name "first_usd". Null is its default.
         */
        public String firstUsd;

        public Subscribe() {
        }

        /**
         * SubscribeSerializer.deserialize builds through this constructor and then assigns every
         * field on both branches, so the starting values never show through.
         */
        public Subscribe(int marker) {
        }

        /**
         * Stateless singleton serializer for Subscribe; the descriptor is its only state and is
         * shared by all calls.
         */
        public static final class SubscribeSerializer implements GeneratedSerializer {
            /**
             * Declared above the static block so that INSTANCE is already set when the block
             * passes it to the descriptor. Java runs static initializers in text order.
             */
            public static final SubscribeSerializer INSTANCE = new SubscribeSerializer();
            private static final SerialDescriptor descriptor;

            private SubscribeSerializer() {
            }

            static {
                SubscribeSerializer subscribeSerializer = INSTANCE;
                // The element count 5 must equal the number of addElement calls below. Element
                // indexes follow call order, and serialize, deserialize and childSerializers all
                // rely on that order.
                PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("app.dalsatix.toolkit.contract.AppInfo.Subscribe", subscribeSerializer, 5);
                // The true flag marks the element optional, so a decoder accepts input without it
                // and deserialize falls back to the default.
                serialDescriptorBuilder.addElement("d_fr", true);
                serialDescriptorBuilder.addElement("acc", true);
                serialDescriptorBuilder.addElement("rmb", true);
                serialDescriptorBuilder.addElement("usd", true);
                serialDescriptorBuilder.addElement("first_usd", true);
                descriptor = serialDescriptorBuilder;
            }

            /**
             * Copies the five fields into locals, then writes them in index order 0 to 4 inside
             * one beginStructure/endStructure pair.
             */
            @Override
            public final void serialize(Encoder encoder, Object obj) {
                Subscribe self = (Subscribe) obj;
                String firstUsd2 = self.firstUsd;
                String usd2 = self.usd;
                String rmb2 = self.rmb;
                String acc2 = self.acc;
                boolean dFr2 = self.dFr;

                SerialDescriptor desc = descriptor;
                // Every element write must fall between this call and endStructure on the same
                // descriptor.
                CompositeEncoder output = encoder.beginStructure(desc);
                SubscribeCompanion $this$write$iv = Subscribe.Companion;
                // A field equal to its default (false here, null for the strings) is written only
                // when output.shouldEncodeElementDefault returns true; otherwise it is left out. Deserialize
                // restores the same default, so the value survives a round trip either way.
                if (output.shouldEncodeElementDefault(desc, 0) || dFr2) {
                    output.encodeBooleanElement(desc, 0, dFr2);
                }
                if (output.shouldEncodeElementDefault(desc, 1) || acc2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // The nullable element call is needed because acc may be null. When the format
                    // asks for defaults and acc is null, an explicit null is written.
                    output.encodeNullableSerializableElement(desc, 1, stringSerializer, acc2);
                }
                if (output.shouldEncodeElementDefault(desc, 2) || rmb2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 2, stringSerializer, rmb2);
                }
                if (output.shouldEncodeElementDefault(desc, 3) || usd2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 3, stringSerializer, usd2);
                }
                if (output.shouldEncodeElementDefault(desc, 4) || firstUsd2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 4, stringSerializer, firstUsd2);
                }
                output.endStructure(desc);
            }

            /**
             * Reads elements in whatever order the decoder reports them, keeps each in a local,
             * and sets a mask bit per index. The object is built only after endStructure.
             */
            @Override
            public final Object deserialize(Decoder decoder) {
                int bitField;
                boolean dFr;
                String acc;
                String rmb;
                String usd;
                String firstUsd;

                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                // str4, str3, str2 and str hold elements 1 to 4 (acc, rmb, usd, firstUsd) in that
                // reverse order, and z holds element 0. Their starting values equal the field
                // defaults.
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                boolean z = false;
                boolean notDone = true;
                // Bit mask of the elements seen: bit 0 is worth 1 and bit 4 is worth 16.
                int bitField2 = 0;
                while (notDone) {
                    // Within the loop bitField holds the element index, not a mask. -1 means no
                    // elements are left and ends the loop.
                    bitField = input.decodeElementIndex(desc);
                    if (bitField != -1) {
                        if (bitField == 0) {
                            z = input.decodeBooleanElement(desc, 0);
                            bitField2 |= 1;
                        } else if (bitField == 1) {
                            // The value decoded so far (null the first time) goes in as the
                            // previous value. If the element shows up twice, the later read
                            // replaces the earlier one.
                            str4 = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, str4);
                            bitField2 |= 2;
                        } else if (bitField == 2) {
                            str3 = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, str3);
                            bitField2 |= 4;
                        } else if (bitField == 3) {
                            str2 = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, str2);
                            bitField2 |= 8;
                        } else if (bitField == 4) {
                            str = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, str);
                            bitField2 |= 16;
                        } else {
                            // Any index other than -1 through 4, including other negative codes
                            // from the decoder, ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(bitField);
                        }
                    } else {
                        notDone = false;
                    }
                }
                // Worked case: input with only acc and usd sets bits 2 and 8, so the mask is 10.
                // Then (10 & 1) == 0 gives dFr false, acc and usd are set, and rmb and firstUsd
                // stay null.
                bitField = bitField2;
                dFr = z;
                acc = str4;
                rmb = str3;
                usd = str2;
                firstUsd = str;

                // Closes the structure before the object is built, so a decoder error here leaves
                // no partly filled Subscribe behind.
                input.endStructure(desc);
                Subscribe $this$read_u24lambda_u248 = new Subscribe(0);
                if ((bitField & 1) == 0) {
                    $this$read_u24lambda_u248.dFr = false;
                } else {
                    $this$read_u24lambda_u248.dFr = dFr;
                }
                if ((bitField & 2) == 0) {
                    // An element that was present as an explicit null and one that was absent end
                    // up the same: acc is null either way.
                    $this$read_u24lambda_u248.acc = null;
                } else {
                    $this$read_u24lambda_u248.acc = acc;
                }
                if ((bitField & 4) == 0) {
                    $this$read_u24lambda_u248.rmb = null;
                } else {
                    $this$read_u24lambda_u248.rmb = rmb;
                }
                if ((bitField & 8) == 0) {
                    $this$read_u24lambda_u248.usd = null;
                } else {
                    $this$read_u24lambda_u248.usd = usd;
                }
                if ((bitField & 16) == 0) {
                    $this$read_u24lambda_u248.firstUsd = null;
                } else {
                    $this$read_u24lambda_u248.firstUsd = firstUsd;
                }
                return $this$read_u24lambda_u248;
            }

            /**
             * Returns the single descriptor built in the static block, so every caller sees the
             * same element names and order.
             */
            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            // No type parameters: the interface's default answer.
            @Override
            public final KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * One serializer per element in index order. The strings are wrapped with getNullable
             * to match the nullable element calls, while the boolean uses the plain
             * BooleanSerializer.
             */
            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }
        }

        /**
         * Holds the static serializer() entry point for Subscribe.
         */
        public static final class SubscribeCompanion {
            private SubscribeCompanion() {
            }

            /**
             * Used by the static Companion field, which passes 0; the value is ignored and the
             * work is delegated to the private constructor.
             */
            public SubscribeCompanion(int marker) {
                this();
            }

            /**
             * Always returns the same singleton, so a serializer obtained here shares its
             * descriptor with any other.
             */
            public final KSerializer serializer() {
                return SubscribeSerializer.INSTANCE;
            }
        }
    }

    /**
     * Section with a single int element under the serial name "version".
     */
    @Serializable
    public static final class EnableApp {

        public static final EnableAppCompanion Companion = new EnableAppCompanion(0);

        /**
         * Element 0. Zero is its default on both write and read.
         */
        public int version;

        public EnableApp() {
        }

        /**
         * Used by EnableAppSerializer.deserialize, which then always assigns version.
         */
        public EnableApp(int marker) {
        }

        /**
         * Stateless singleton serializer for EnableApp.
         */
        public static final class EnableAppSerializer implements GeneratedSerializer {
            public static final EnableAppSerializer INSTANCE = new EnableAppSerializer();
            private static final SerialDescriptor descriptor;

            private EnableAppSerializer() {
            }

            static {
                EnableAppSerializer enableAppSerializer = INSTANCE;
                // One element, matching the single addElement call.
                PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("app.dalsatix.toolkit.contract.AppInfo.EnableApp", enableAppSerializer, 1);
                serialDescriptorBuilder.addElement("version", true);
                descriptor = serialDescriptorBuilder;
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                EnableApp self = (EnableApp) obj;
                int version2 = self.version;

                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                EnableAppCompanion $this$write$iv = EnableApp.Companion;
                // A version of 0 is the default and is written only when output.shouldEncodeElementDefault returns
                // true. Any other value goes out as element 0 through encodeIntElement.
                if (output.shouldEncodeElementDefault(desc, 0) || version2 != 0) {
                    output.encodeIntElement(desc, 0, version2);
                }
                output.endStructure(desc);
            }

            /**
             * Same read loop as the other serializers, with only index 0 accepted.
             */
            @Override
            public final Object deserialize(Decoder decoder) {
                int bitField;
                int version;

                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                int i = 0;
                boolean notDone = true;
                int bitField2 = 0;
                while (notDone) {
                    int readIndex = input.decodeElementIndex(desc);
                    if (readIndex != -1) {
                        if (readIndex == 0) {
                            i = input.decodeIntElement(desc, 0);
                            // A plain assignment here has the same effect as OR-ing in bit 1,
                            // because there is only one element. A repeated version element keeps
                            // the last value read.
                            bitField2 = 1;
                        } else {
                            throw new UnknownFieldException(readIndex);
                        }
                    } else {
                        notDone = false;
                    }
                }
                bitField = bitField2;
                version = i;

                input.endStructure(desc);
                EnableApp $this$read_u24lambda_u246 = new EnableApp(0);
                // Worked case: input with version 7 gives mask 1, so version becomes 7. Absent
                // input gives mask 0 and version 0. An explicit 0 and an absent element therefore
                // decode alike.
                if (bitField == 0) {
                    $this$read_u24lambda_u246.version = 0;
                } else {
                    $this$read_u24lambda_u246.version = version;
                }
                return $this$read_u24lambda_u246;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            // No type parameters: the interface's default answer.
            @Override
            public final KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * A single non-nullable IntSerializer, because the field is a primitive int.
             */
            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{IntSerializer.INSTANCE};
            }
        }

        public static final class EnableAppCompanion {
            private EnableAppCompanion() {
            }

            public EnableAppCompanion(int marker) {
                this();
            }

            /**
             * Entry point to EnableAppSerializer.INSTANCE.
             */
            public final KSerializer serializer() {
                return EnableAppSerializer.INSTANCE;
            }
        }
    }

    /**
     * Section of two nullable strings and one boolean. The serial names equal the field names.
     */
    @Serializable
    public static final class Chuckle {

        public static final ChuckleCompanion Companion = new ChuckleCompanion(0);

        public String ctip;

        public String chua;

        /**
         * Element 2. False is its default.
         */
        public boolean dlbw;

        public Chuckle() {
        }

        public Chuckle(int marker) {
        }

        /**
         * Stateless singleton serializer for Chuckle. It follows the same static-block order as
         * the other serializers.
         */
        public static final class ChuckleSerializer implements GeneratedSerializer {
            public static final ChuckleSerializer INSTANCE = new ChuckleSerializer();
            private static final SerialDescriptor descriptor;

            private ChuckleSerializer() {
            }

            static {
                ChuckleSerializer chuckleSerializer = INSTANCE;
                // Three elements, in the order ctip, chua, dlbw.
                PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("app.dalsatix.toolkit.contract.AppInfo.Chuckle", chuckleSerializer, 3);
                serialDescriptorBuilder.addElement("ctip", true);
                serialDescriptorBuilder.addElement("chua", true);
                serialDescriptorBuilder.addElement("dlbw", true);
                descriptor = serialDescriptorBuilder;
            }

            /**
             * Writes the two strings first, then the boolean, following the element indexes rather
             * than the order of the locals above.
             */
            @Override
            public final void serialize(Encoder encoder, Object obj) {
                Chuckle self = (Chuckle) obj;
                boolean dlbw2 = self.dlbw;
                String chua2 = self.chua;
                String ctip2 = self.ctip;

                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                ChuckleCompanion $this$write$iv = Chuckle.Companion;
                // A null string is skipped unless the format asks for defaults, in which case it
                // is written as an explicit null.
                if (output.shouldEncodeElementDefault(desc, 0) || ctip2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 0, stringSerializer, ctip2);
                }
                if (output.shouldEncodeElementDefault(desc, 1) || chua2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 1, stringSerializer, chua2);
                }
                // dlbw is written only when it is true or when output.shouldEncodeElementDefault returns true.
                if (output.shouldEncodeElementDefault(desc, 2) || dlbw2) {
                    output.encodeBooleanElement(desc, 2, dlbw2);
                }
                output.endStructure(desc);
            }

            /**
             * Collects elements into locals and a mask, then builds the Chuckle once input is
             * closed.
             */
            @Override
            public final Object deserialize(Decoder decoder) {
                int bitField;
                boolean dlbw;
                String chua;
                String ctip;

                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                // str holds element 0 (ctip), str2 element 1 (chua), and z element 2 (dlbw).
                String str = null;
                String str2 = null;
                boolean z = false;
                boolean notDone = true;
                int bitField2 = 0;
                while (notDone) {
                    int readIndex = input.decodeElementIndex(desc);
                    if (readIndex != -1) {
                        if (readIndex == 0) {
                            str = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, str);
                            bitField2 |= 1;
                        } else if (readIndex == 1) {
                            str2 = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, str2);
                            bitField2 |= 2;
                        } else if (readIndex == 2) {
                            z = input.decodeBooleanElement(desc, 2);
                            bitField2 |= 4;
                        } else {
                            throw new UnknownFieldException(readIndex);
                        }
                    } else {
                        notDone = false;
                    }
                }
                // Worked case: input with only dlbw true sets bit 4, so the mask is 4. Then ctip
                // and chua stay null and dlbw is true.
                bitField = bitField2;
                dlbw = z;
                chua = str2;
                ctip = str;

                input.endStructure(desc);
                Chuckle $this$read_u24lambda_u248 = new Chuckle(0);
                if ((bitField & 1) == 0) {
                    $this$read_u24lambda_u248.ctip = null;
                } else {
                    $this$read_u24lambda_u248.ctip = ctip;
                }
                if ((bitField & 2) == 0) {
                    $this$read_u24lambda_u248.chua = null;
                } else {
                    $this$read_u24lambda_u248.chua = chua;
                }
                if ((bitField & 4) == 0) {
                    $this$read_u24lambda_u248.dlbw = false;
                } else {
                    $this$read_u24lambda_u248.dlbw = dlbw;
                }
                return $this$read_u24lambda_u248;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            // No type parameters: the interface's default answer.
            @Override
            public final KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * Two nullable string serializers followed by a plain BooleanSerializer, in index
             * order.
             */
            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
            }
        }

        public static final class ChuckleCompanion {
            private ChuckleCompanion() {
            }

            public ChuckleCompanion(int marker) {
                this();
            }

            /**
             * Entry point to ChuckleSerializer.INSTANCE.
             */
            public final KSerializer serializer() {
                return ChuckleSerializer.INSTANCE;
            }
        }
    }

    /**
     * Section of four nullable strings, each defaulting to null, with serial names equal to the
     * field names.
     */
    @Serializable
    public static final class Contact {

        public static final ContactCompanion Companion = new ContactCompanion(0);

        /**
         * Element 0. The remaining fields are elements 1 to 3 in declaration order.
         */
        public String ds;

        public String tg;

        public String xhs;

        public String qg;

        public Contact() {
        }

        public Contact(int marker) {
        }

        /**
         * Stateless singleton serializer for Contact.
         */
        public static final class ContactSerializer implements GeneratedSerializer {
            public static final ContactSerializer INSTANCE = new ContactSerializer();
            private static final SerialDescriptor descriptor;

            private ContactSerializer() {
            }

            static {
                ContactSerializer contactSerializer = INSTANCE;
                // Four elements. Indexes 0 to 3 map to ds, tg, xhs and qg.
                PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("app.dalsatix.toolkit.contract.AppInfo.Contact", contactSerializer, 4);
                serialDescriptorBuilder.addElement("ds", true);
                serialDescriptorBuilder.addElement("tg", true);
                serialDescriptorBuilder.addElement("xhs", true);
                serialDescriptorBuilder.addElement("qg", true);
                descriptor = serialDescriptorBuilder;
            }

            /**
             * Each string is written only when it is non-null or when the format asks for
             * defaults, in index order.
             */
            @Override
            public final void serialize(Encoder encoder, Object obj) {
                Contact self = (Contact) obj;
                String qg2 = self.qg;
                String xhs2 = self.xhs;
                String tg2 = self.tg;
                String ds2 = self.ds;

                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                ContactCompanion $this$write$iv = Contact.Companion;
                if (output.shouldEncodeElementDefault(desc, 0) || ds2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 0, stringSerializer, ds2);
                }
                if (output.shouldEncodeElementDefault(desc, 1) || tg2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 1, stringSerializer, tg2);
                }
                if (output.shouldEncodeElementDefault(desc, 2) || xhs2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 2, stringSerializer, xhs2);
                }
                if (output.shouldEncodeElementDefault(desc, 3) || qg2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 3, stringSerializer, qg2);
                }
                output.endStructure(desc);
            }

            /**
             * Reads the four strings into locals numbered in reverse: str4 is ds, str3 is tg, str2
             * is xhs, and str is qg.
             */
            @Override
            public final Object deserialize(Decoder decoder) {
                int bitField;
                String qg;
                String xhs;
                String tg;
                String ds;

                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                boolean notDone = true;
                int bitField2 = 0;
                while (notDone) {
                    int readIndex = input.decodeElementIndex(desc);
                    if (readIndex != -1) {
                        if (readIndex == 0) {
                            str4 = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, str4);
                            bitField2 |= 1;
                        } else if (readIndex == 1) {
                            str3 = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, str3);
                            bitField2 |= 2;
                        } else if (readIndex == 2) {
                            str2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, str2);
                            bitField2 |= 4;
                        } else if (readIndex == 3) {
                            str = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, str);
                            bitField2 |= 8;
                        } else {
                            throw new UnknownFieldException(readIndex);
                        }
                    } else {
                        notDone = false;
                    }
                }
                // Worked case: input with ds and qg sets bits 1 and 8, so the mask is 9. Then tg
                // and xhs stay null.
                bitField = bitField2;
                qg = str;
                xhs = str2;
                tg = str3;
                ds = str4;

                input.endStructure(desc);
                Contact $this$read_u24lambda_u244 = new Contact(0);
                if ((bitField & 1) == 0) {
                    $this$read_u24lambda_u244.ds = null;
                } else {
                    $this$read_u24lambda_u244.ds = ds;
                }
                if ((bitField & 2) == 0) {
                    $this$read_u24lambda_u244.tg = null;
                } else {
                    $this$read_u24lambda_u244.tg = tg;
                }
                if ((bitField & 4) == 0) {
                    $this$read_u24lambda_u244.xhs = null;
                } else {
                    $this$read_u24lambda_u244.xhs = xhs;
                }
                if ((bitField & 8) == 0) {
                    $this$read_u24lambda_u244.qg = null;
                } else {
                    $this$read_u24lambda_u244.qg = qg;
                }
                return $this$read_u24lambda_u244;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            // No type parameters: the interface's default answer.
            @Override
            public final KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * Four nullable string serializers, one per element in index order.
             */
            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }
        }

        public static final class ContactCompanion {
            private ContactCompanion() {
            }

            public ContactCompanion(int marker) {
                this();
            }

            /**
             * Entry point to ContactSerializer.INSTANCE.
             */
            public final KSerializer serializer() {
                return ContactSerializer.INSTANCE;
            }
        }
    }

    /**
     * Section of three booleans and one nullable string, with the string at index 2 between the
     * booleans.
     */
    @Serializable
    public static final class Api {

        public static final ApiCompanion Companion = new ApiCompanion(0);

        public boolean cc;

        public boolean hs;

        /**
         * Element 2, serial name "ai". This is the same name AppInfo uses for its api element, but
         * names are scoped to each descriptor, so they do not clash.
         */
        public String ai;

        public boolean dvri;

        public Api() {
        }

        public Api(int marker) {
        }

        /**
         * Stateless singleton serializer for Api.
         */
        public static final class ApiSerializer implements GeneratedSerializer {
            public static final ApiSerializer INSTANCE = new ApiSerializer();
            private static final SerialDescriptor descriptor;

            private ApiSerializer() {
            }

            static {
                ApiSerializer apiSerializer = INSTANCE;
                // Four elements. Indexes 0 to 3 map to cc, hs, ai and dvri.
                PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("app.dalsatix.toolkit.contract.AppInfo.Api", apiSerializer, 4);
                serialDescriptorBuilder.addElement("cc", true);
                serialDescriptorBuilder.addElement("hs", true);
                serialDescriptorBuilder.addElement("ai", true);
                serialDescriptorBuilder.addElement("dvri", true);
                descriptor = serialDescriptorBuilder;
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                Api self = (Api) obj;
                boolean dvri2 = self.dvri;
                String ai2 = self.ai;
                boolean hs2 = self.hs;
                boolean cc2 = self.cc;

                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                ApiCompanion $this$write$iv = Api.Companion;
                // Each boolean is written only when it is true or when output.shouldEncodeElementDefault returns
                // true. A payload that omits one decodes it back to false.
                if (output.shouldEncodeElementDefault(desc, 0) || cc2) {
                    output.encodeBooleanElement(desc, 0, cc2);
                }
                if (output.shouldEncodeElementDefault(desc, 1) || hs2) {
                    output.encodeBooleanElement(desc, 1, hs2);
                }
                // Only the string element uses the nullable call. The booleans around it go
                // through encodeBooleanElement.
                if (output.shouldEncodeElementDefault(desc, 2) || ai2 != null) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    output.encodeNullableSerializableElement(desc, 2, stringSerializer, ai2);
                }
                if (output.shouldEncodeElementDefault(desc, 3) || dvri2) {
                    output.encodeBooleanElement(desc, 3, dvri2);
                }
                output.endStructure(desc);
            }

            /**
             * z, z2 and z3 hold cc, hs and dvri, and str holds ai. Bits 1, 2, 4 and 8 mark indexes
             * 0 to 3.
             */
            @Override
            public final Object deserialize(Decoder decoder) {
                int bitField;
                boolean cc;
                boolean hs;
                boolean dvri;
                String ai;

                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                String str = null;
                boolean notDone = true;
                int bitField2 = 0;
                while (notDone) {
                    int readIndex = input.decodeElementIndex(desc);
                    if (readIndex != -1) {
                        if (readIndex == 0) {
                            z = input.decodeBooleanElement(desc, 0);
                            bitField2 |= 1;
                        } else if (readIndex == 1) {
                            z2 = input.decodeBooleanElement(desc, 1);
                            bitField2 |= 2;
                        } else if (readIndex == 2) {
                            str = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, str);
                            bitField2 |= 4;
                        } else if (readIndex == 3) {
                            z3 = input.decodeBooleanElement(desc, 3);
                            bitField2 |= 8;
                        } else {
                            throw new UnknownFieldException(readIndex);
                        }
                    } else {
                        notDone = false;
                    }
                }
                // Worked case: input with hs and dvri true sets bits 2 and 8, so the mask is 10.
                // Then cc stays false, ai stays null, and hs and dvri are true.
                bitField = bitField2;
                cc = z;
                hs = z2;
                dvri = z3;
                ai = str;

                input.endStructure(desc);
                Api $this$read_u24lambda_u2416 = new Api(0);
                if ((bitField & 1) == 0) {
                    $this$read_u24lambda_u2416.cc = false;
                } else {
                    $this$read_u24lambda_u2416.cc = cc;
                }
                if ((bitField & 2) == 0) {
                    $this$read_u24lambda_u2416.hs = false;
                } else {
                    $this$read_u24lambda_u2416.hs = hs;
                }
                if ((bitField & 4) == 0) {
                    $this$read_u24lambda_u2416.ai = null;
                } else {
                    $this$read_u24lambda_u2416.ai = ai;
                }
                if ((bitField & 8) == 0) {
                    $this$read_u24lambda_u2416.dvri = false;
                } else {
                    $this$read_u24lambda_u2416.dvri = dvri;
                }
                return $this$read_u24lambda_u2416;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            // No type parameters: the interface's default answer.
            @Override
            public final KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * Serializers in index order: boolean, boolean, nullable string, boolean.
             */
            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
            }
        }

        public static final class ApiCompanion {
            private ApiCompanion() {
            }

            public ApiCompanion(int marker) {
                this();
            }

            /**
             * Entry point to ApiSerializer.INSTANCE.
             */
            public final KSerializer serializer() {
                return ApiSerializer.INSTANCE;
            }
        }
    }

    /**
     * Serializer for the root. It writes and reads each section by calling that section's own
     * serializer, which opens a nested structure of its own.
     */
    public static final class AppInfoSerializer implements GeneratedSerializer {
        /**
         * Must come before the static block for the same reason as the section serializers: the
         * descriptor is handed INSTANCE.
         */
        public static final AppInfoSerializer INSTANCE = new AppInfoSerializer();
        private static final SerialDescriptor descriptor;

        private AppInfoSerializer() {
        }

        static {
            AppInfoSerializer appInfoSerializer = INSTANCE;
            // Five elements. Indexes 0 to 4 carry api, contact, subscribe, enableApp and chuckle
            // under the serial names ai, ct, sb, ea and ch.
            PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("app.dalsatix.toolkit.contract.AppInfo", appInfoSerializer, 5);
            serialDescriptorBuilder.addElement("ai", true);
            serialDescriptorBuilder.addElement("ct", true);
            serialDescriptorBuilder.addElement("sb", true);
            serialDescriptorBuilder.addElement("ea", true);
            serialDescriptorBuilder.addElement("ch", true);
            descriptor = serialDescriptorBuilder;
        }

        /**
         * Copies the five section references into locals, then writes them in index order.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AppInfo self = (AppInfo) obj;
            Chuckle ch = self.chuckle;
            EnableApp ea = self.enableApp;
            Subscribe sb = self.subscribe;
            Contact ct = self.contact;
            Api ai = self.api;

            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            AppInfoCompanion $this$write$iv = AppInfo.Companion;
            // A null section is skipped unless output.shouldEncodeElementDefault() returns true. In
            // that case it goes out as an explicit null through the nullable element call.
            if (output.shouldEncodeElementDefault(desc, 0) || ai != null) {
                // Passes the section serializer directly. The nullable call writes null itself, so
                // Api.ApiSerializer only ever sees a non-null Api.
                output.encodeNullableSerializableElement(desc, 0, Api.ApiSerializer.INSTANCE, ai);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || ct != null) {
                output.encodeNullableSerializableElement(desc, 1, Contact.ContactSerializer.INSTANCE, ct);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || sb != null) {
                output.encodeNullableSerializableElement(desc, 2, Subscribe.SubscribeSerializer.INSTANCE, sb);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || ea != null) {
                output.encodeNullableSerializableElement(desc, 3, EnableApp.EnableAppSerializer.INSTANCE, ea);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || ch != null) {
                output.encodeNullableSerializableElement(desc, 4, Chuckle.ChuckleSerializer.INSTANCE, ch);
            }
            output.endStructure(desc);
        }

        /**
         * Collects sections into locals and a mask, closes input, then assigns all five fields.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            int bitField2;
            Api ai;
            Contact ct;
            Subscribe sb;
            EnableApp ea;
            Chuckle ch;

            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Api api = null;
            EnableApp enableApp = null;
            Chuckle chuckle = null;
            Subscribe subscribe = null;
            Contact contact = null;
            boolean notDone = true;
            int bitField = 0;
            // Within this loop bitField2 carries the element index and bitField the mask. After
            // the loop, bitField2 is reassigned to the mask.
            while (notDone) {
                bitField2 = input.decodeElementIndex(desc);
                if (bitField2 != -1) {
                    if (bitField2 == 0) {
                        // A repeated api element is decoded again, with the earlier Api passed as
                        // the previous value, and the later result is kept.
                        api = input.decodeNullableSerializableElement(desc, 0, Api.ApiSerializer.INSTANCE, api);
                        bitField |= 1;
                    } else if (bitField2 == 1) {
                        contact = input.decodeNullableSerializableElement(desc, 1, Contact.ContactSerializer.INSTANCE, contact);
                        bitField |= 2;
                    } else if (bitField2 == 2) {
                        subscribe = input.decodeNullableSerializableElement(desc, 2, Subscribe.SubscribeSerializer.INSTANCE, subscribe);
                        bitField |= 4;
                    } else if (bitField2 == 3) {
                        enableApp = input.decodeNullableSerializableElement(desc, 3, EnableApp.EnableAppSerializer.INSTANCE, enableApp);
                        bitField |= 8;
                    } else if (bitField2 == 4) {
                        chuckle = input.decodeNullableSerializableElement(desc, 4, Chuckle.ChuckleSerializer.INSTANCE, chuckle);
                        bitField |= 16;
                    } else {
                        // An index outside -1 to 4 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(bitField2);
                    }
                } else {
                    notDone = false;
                }
            }
            bitField2 = bitField;
            ai = api;
            ct = contact;
            sb = subscribe;
            ea = enableApp;
            ch = chuckle;

            input.endStructure(desc);
            AppInfo $this$read_u24lambda_u2418 = new AppInfo(0);
            // Worked case: input holding only an ea element with version 3 gives mask 8. enableApp
            // becomes an EnableApp with version 3, and the other four sections stay null.
            if ((bitField2 & 1) == 0) {
                $this$read_u24lambda_u2418.api = null;
            } else {
                $this$read_u24lambda_u2418.api = ai;
            }
            if ((bitField2 & 2) == 0) {
                $this$read_u24lambda_u2418.contact = null;
            } else {
                $this$read_u24lambda_u2418.contact = ct;
            }
            if ((bitField2 & 4) == 0) {
                $this$read_u24lambda_u2418.subscribe = null;
            } else {
                $this$read_u24lambda_u2418.subscribe = sb;
            }
            if ((bitField2 & 8) == 0) {
                $this$read_u24lambda_u2418.enableApp = null;
            } else {
                $this$read_u24lambda_u2418.enableApp = ea;
            }
            if ((bitField2 & 16) == 0) {
                $this$read_u24lambda_u2418.chuckle = null;
            } else {
                $this$read_u24lambda_u2418.chuckle = ch;
            }
            return $this$read_u24lambda_u2418;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // No type parameters: the interface's default answer.
        @Override
        public final KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Each section serializer is wrapped with getNullable, matching the nullable element calls
         * in serialize and deserialize.
         */
        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Api.ApiSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Contact.ContactSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Subscribe.SubscribeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(EnableApp.EnableAppSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Chuckle.ChuckleSerializer.INSTANCE)};
        }
    }

    public static final class AppInfoCompanion {
        private AppInfoCompanion() {
        }

        public AppInfoCompanion(int marker) {
            this();
        }

        /**
         * The usual entry point for a format, which passes this serializer when encoding or
         * decoding an AppInfo.
         */
        public final KSerializer serializer() {
            return AppInfoSerializer.INSTANCE;
        }
    }

    /** The User-Agent of the app's calls to cloud storages. */
    public static final String USER_AGENT = "PassStore";
}
