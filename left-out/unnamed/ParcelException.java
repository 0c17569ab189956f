package unnamed;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
   public final int kind;

   /**
    * Messages built from a parcel always get kind 7.
    */
   public ParcelException(String message, Parcel parcel) {
      kind = 7;
      super(describe(message, parcel));
   }

   public ParcelException(int type, Throwable cause) {
      kind = type;
      super(cause);
   }

   public ParcelException(String message, int type) {
      kind = type;
      super(message);
   }

   public ParcelException(int type, String message, Throwable cause) {
      kind = type;
      super(message, cause);
   }

   @Override
   public Throwable fillInStackTrace() {
      // Kind 1 skips stack capture, which makes those instances cheaper to create. Every other
      // kind records a stack trace.
      switch (kind) {
         case 1:
            synchronized (this) {}
            return this;
         default:
            return super.fillInStackTrace();
      }
   }

   private static String describe(String message, Parcel parcel) {
      int position = parcel.dataPosition();
      int size = parcel.dataSize();
      // The constants 13 and 6 are the lengths of " Parcel: pos=" and " size=", so the builder
      // never needs to grow.
      StringBuilder builder = new StringBuilder(message.length() + 13 + String.valueOf(position).length() + 6 + String.valueOf(size).length());
      builder.append(message);
      builder.append(" Parcel: pos=");
      builder.append(position);
      builder.append(" size=");
      builder.append(size);
      // Example: message "bad" at position 4 of 20 gives "bad Parcel: pos=4 size=20".
      return builder.toString();
   }
}
