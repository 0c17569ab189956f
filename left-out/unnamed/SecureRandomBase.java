/*
 * Random-number base whose Default instance routes its operations to one SecureSource. That source
 * wraps a SecureRandom created when the class loads, so all users of Default share one generator.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomBase extends kotlin.random.oO0OO00 {
   public static final Default Default = new Default(0);
   public static final SecureSource secureSource;

   static {
      // This is built in the static initializer, so the source exists before any Default method
      // can run.
      SecureRandom random = new SecureRandom();
      secureSource = new SecureSource(random);
   }

   // Delegates every request to the shared SecureRandom-backed source.
   public static final class Default extends SecureRandomBase {
      /**
       * The int argument is ignored; this constructor only delegates to the private no-argument
       * one.
       */
      public Default(int i) {
         this();
      }

      @Override
      public final int oO0OO00(int bitCount) {
         return SecureRandomBase.secureSource.nextBits(bitCount);
      }

      @Override
      public final void oO0OO0O(byte[] array) {
         SecureRandomBase.secureSource.nextBytes(array);
      }

      @Override
      public final byte[] oO0OO0Oo(int size, byte[] array) {
         SecureRandomBase.secureSource.fillBytes(size, array);
         // The same array that was passed in is returned, after fillBytes has been given it along
         // with size.
         return array;
      }

      @Override
      public final long oO0OOO() {
         // The long is read straight from the wrapped SecureRandom rather than through a
         // SecureSource helper.
         return SecureRandomBase.secureSource.random.nextLong();
      }

      @Override
      public final int oO0OOO0() {
         return SecureRandomBase.secureSource.random.nextInt();
      }

      @Override
      public final long oO0OOOO0(long until) {
         return SecureRandomBase.secureSource.nextLongUntil(until);
      }

      private Default() {
      }

      @Override
      public final long oO0OooO0(long value) {
         throw null;
      }
   }
}
