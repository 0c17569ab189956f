/*
 * Encodes a byte range in one pass. Subclasses supply encodeBlock for the body, finish for
 * trailing output and getMaxOutputSize for the worst-case buffer size. encode sizes a buffer,
 * updateInto fills it, and process wraps encode so the codec is closed through
 * BuiltinSerializers.closeFinally when the call ends, with the thrown error if there was one.
 */
package unnamed;

import java.util.Arrays;

public abstract class BlockCodec implements Codec, AutoCloseable {
   public abstract int encodeBlock(byte[] input, int startIndex, int endIndex, byte[] output);

   public abstract int finish(int written, byte[] output);

   public abstract int getMaxOutputSize(int inputLength);

   @Override  // unnamed.Codec
   public final byte[] process(int startIndex, byte[] input, int endIndex) {
      byte[] result;
      try {
         result = this.encode(startIndex, input, endIndex);
      }
      catch(Throwable e) {
         try {
            throw e;
         }
         finally {
            BuiltinSerializers.closeFinally(this, e);
         }
      }

      BuiltinSerializers.closeFinally(this, null);
      return result;
   }

   public int updateInto(byte[] input, int startIndex, int endIndex, byte[] destination) {
      Logger3.checkBounds(input.length, startIndex, endIndex);
      Logger3.checkBounds(destination.length, 0, this.getMaxOutputSize(endIndex - startIndex));
      int written = this.encodeBlock(input, startIndex, endIndex, destination);
      // finish runs after encodeBlock because it needs the count already written, and its return
      // is added to that count: 10 body bytes plus 2 trailing bytes returns 12.
      return this.finish(written, destination) + written;
   }

   public byte[] encode(int startIndex, byte[] input, int endIndex) {
      byte[] destination = new byte[this.getMaxOutputSize(endIndex - startIndex)];
      int written = this.updateInto(input, startIndex, endIndex, destination);
      // The buffer is returned as is only when the worst-case estimate was filled exactly;
      // otherwise it is copied down to the written length.
      if(destination.length == written) {
         return destination;
      }

      return Arrays.copyOf(destination, written);
   }
}
