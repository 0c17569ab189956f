/*
 * Shared UTF-8 charset and empty byte array, plus a base-31 polynomial hash over a byte range.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteHashUtils {
   public static final Charset UTF_8 = Charset.forName("UTF-8");
   public static final byte[] EMPTY_BYTE_ARRAY;

   static {
      Charset.forName("ISO-8859-1");
      EMPTY_BYTE_ARRAY = new byte[0];
      ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
   }

   public static int hashBytes(int seed, int start, int count, byte[] bytes) {
      // Bytes are signed and overflow wraps silently; for example, seed 1 over the bytes {2, 3}
      // gives (1*31+2)*31+3 = 1026.
      for(int i = start; i < start + count; ++i) {
         seed = seed * 31 + bytes[i];
      }

      return seed;
   }
}
