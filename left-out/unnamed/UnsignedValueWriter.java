/*
 * Formats each primitive as the unsigned decimal text of its bits. It writes that text through
 * writeQuoted when asString is set and through writeRaw otherwise.
 */
package unnamed;

/**
 * Writes unsigned byte, short, int and long values, quoted or unquoted.
 */
@SuppressWarnings({"unused", "NumericCastThatLosesPrecision", "BooleanParameter"})
public final class UnsignedValueWriter extends InputErrorHelper {
    public final boolean asString;

    public UnsignedValueWriter(final OutputWriter writer, final boolean asString1) {
        super(writer);
        this.asString = asString1;
    }

   @Override
   public final void writeByte(final byte data) {
      if (this.asString) {
          int constant = UnsignedByte.ZERO;
          // Masking with 255 reads the byte as unsigned, so -1 becomes 255.
          this.writeQuoted(String.valueOf(data & 255));
      } else {
          int constant = UnsignedByte.ZERO;
         this.writeRaw(String.valueOf(data & 255));
      }
   }

   @Override
   public final void writeInt(final int data) {
      if (this.asString) {
          int constant = UnsignedInt.ZERO;
          // The bits are read as unsigned, so -1 is written as 4294967295.
          this.writeQuoted(Integer.toUnsignedString(data));
      } else {
          int constant = UnsignedInt.ZERO;
         this.writeRaw(Integer.toUnsignedString(data));
      }
   }

   @Override
   public final void writeLong(final long data) {
      if (this.asString) {
          int constant = UnsignedLong.ZERO;
          // The bits are read as unsigned, so -1 becomes 18446744073709551615.
          this.writeQuoted(Long.toUnsignedString(data));
      } else {
          int constant = UnsignedLong.ZERO;
         this.writeRaw(Long.toUnsignedString(data));
      }
   }

   @Override
   public final void writeShort(final short data) {
      if (this.asString) {
          int constant = UnsignedShort.ZERO;
          // Masking with 0xFFFF reads the short as unsigned, so -1 becomes 65535.
          this.writeQuoted(String.valueOf(data & '\uffff'));
      } else {
          int constant = UnsignedShort.ZERO;
         this.writeRaw(String.valueOf(data & '\uffff'));
      }
   }
}
