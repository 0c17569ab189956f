/*
 * Holds a free-trial flag and an optional purchase. The nested serializer describes these as two
 * elements with fixed indices. It reads them in any order, tracking which ones arrived, and writes
 * only non-default values unless defaults are requested. Companion hands out the serializer
 * singleton.
 */
package unnamed;

@ClassBinding
public final class SubscriptionsInfo {
    public static final Companion Companion = new Companion(0);
    public boolean freeTrial;
    public PurchaseGp purchaseGp;

    public SubscriptionsInfo() {
        freeTrial = false;
        purchaseGp = null;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the flag directly and the purchase through Equality.areEqual, so two null
        // purchases count as equal.
        if (this == other) return true;
        if (!(other instanceof SubscriptionsInfo)) return false;

        SubscriptionsInfo that = (SubscriptionsInfo) other;

        if (this.freeTrial != that.freeTrial) return false;
        if (!Equality.areEqual(this.purchaseGp, that.purchaseGp)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; a null purchase contributes 0.
        int result = Boolean.hashCode(freeTrial);
        result = 31 * result + (purchaseGp == null ? 0 : purchaseGp.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SubscriptionsInfoBean(freeTrial=" + freeTrial + ", purchaseGp=" + purchaseGp + ")";
    }

    /**
     * Leaves both fields at their JVM defaults; deserialize assigns them right after construction.
     */
    public SubscriptionsInfo(int seen) {
    }

    public static final class SubscriptionsInfoSerializer implements GeneratedSerializer {

        public static final SubscriptionsInfoSerializer INSTANCE = new SubscriptionsInfoSerializer();

        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes index 0 for freeTrial and index 1 for the
            // purchase. Both deserialize and serialize rely on those indices. The purchase's
            // serial name differs from its field name.
            SerialDescriptorBuilder builder = new SerialDescriptorBuilder("app.dalsatix.purchase.model.SubscriptionsInfoBean", INSTANCE, 2);
            builder.addElement("freeTrial", true);
            builder.addElement("purchase_gp", true);
            descriptor = builder;
        }

        private SubscriptionsInfoSerializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final DefaultBinder[] childSerializers() {
            // The purchase serializer is wrapped so that it accepts null, matching the nullable
            // field.
            DefaultBinder nullablePurchaseGp = BuiltinSerializers.nullable(PurchaseGp.Serializer.INSTANCE);
            return new DefaultBinder[]{BooleanSerializer.INSTANCE, nullablePurchaseGp};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            final SerialDescriptor serialDesc = descriptor;
            ValueReader reader = decoder.beginStructure(serialDesc);
            // Bit 1 of seen1 marks freeTrial as read and bit 2 marks the purchase. For example,
            // input holding only the purchase ends with seen1 = 2, so freeTrial stays false.
            int decoding = 1;
            int seen1 = 0;
            boolean decodedFreeTrial = false;
            PurchaseGp decodedPurchaseGp = null;
            while (decoding != 0) {
                int index = reader.nextFieldIndex(serialDesc);
                switch (index) {
                    // An index of -1 means no more elements and ends the loop.
                    case -1:
                        decoding = 0;
                        break;
                    case 0:
                        decodedFreeTrial = reader.readBoolean(serialDesc, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        // The previously decoded value is passed in, so a repeated purchase
                        // element is read with the earlier result available.
                        decodedPurchaseGp = (PurchaseGp) reader.readGroup(serialDesc, 1, PurchaseGp.Serializer.INSTANCE, decodedPurchaseGp);
                        seen1 |= 2;
                        break;
                    default:
                        // Any index other than -1, 0 or 1 is rejected with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            reader.skipField(serialDesc);
            final SubscriptionsInfo result = new SubscriptionsInfo(0);
            if ((seen1 & 1) == 0) {
                result.freeTrial = false;
            } else {
                result.freeTrial = decodedFreeTrial;
            }
            if ((seen1 & 2) == 0) {
                result.purchaseGp = null;
                return result;
            }
            result.purchaseGp = decodedPurchaseGp;
            return result;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            final SubscriptionsInfo self = (SubscriptionsInfo) value;
            PurchaseGp purchaseGp = self.purchaseGp;
            boolean freeTrial = self.freeTrial;
            final SerialDescriptor serialDesc = descriptor;
            Encoder output = encoder.beginStructure(serialDesc);
            final Companion companion = SubscriptionsInfo.Companion;

            // A false flag is omitted unless defaults are encoded; deserialize restores a missing
            // flag as false.
            if (output.shouldEncodeDefaults$plugin_core() || freeTrial) {
                output.encodeBooleanElement(serialDesc, 0, freeTrial);
            }

            // A null purchase is omitted unless defaults are encoded; a missing one deserializes
            // to null.
            if (output.shouldEncodeDefaults$plugin_core() || purchaseGp != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, PurchaseGp.Serializer.INSTANCE, purchaseGp);
            }
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion  {
        public Companion(int marker) {
            this();
        }

        public final DefaultBinder serializer() {
            return SubscriptionsInfoSerializer.INSTANCE;
        }

        private Companion() {}
    }
}
