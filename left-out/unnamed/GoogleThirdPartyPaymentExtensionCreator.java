/*
 * Rebuilds a GoogleThirdPartyPaymentExtension from a Parcel. It reads the object header to find
 * where the object ends and walks the field headers up to that position. It keeps the boolean from
 * field 1, skips every other field, and then finishes the header with the same end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;

public final class GoogleThirdPartyPaymentExtensionCreator
      implements Parcelable.Creator {
   
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      // Stays false when the parcel has no field 1.
      boolean value = false;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // field id 1 holds the boolean flag
         if ((char) header != 1) {
            ParcelReader.skipUnknownField(parcel, header);
         } else {
            value = ParcelReader.readBoolean(parcel, header);
         }
      }
      ParcelReader.finishObjectHeader(parcel, end);
      return new GoogleThirdPartyPaymentExtension(value);
   }
   
   @Override
   public final Object[] newArray(int size) {
      return new GoogleThirdPartyPaymentExtension[size];
   }
}
