package unnamed;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
   public final int kind;

   /**
    * Messages built from a parcel always get kind 7.
    */
   public ParcelException(String message, Parcel parcel) {
      super(describe(message, parcel));
      kind = 7;
   }

   public ParcelException(int type, Throwable cause) {
      super(cause);
      kind = type;
   }

   public ParcelException(String message, int type) {
      super(message);
      kind = type;
   }

   public ParcelException(int type, String message, Throwable cause) {
      super(message, cause);
      kind = type;
   }

   @Override
   public Throwable fillInStackTrace() {
      // Kind 1 skips stack capture on a later call. The call made by the constructor comes
      // before kind is set, so every instance records its stack trace once.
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
