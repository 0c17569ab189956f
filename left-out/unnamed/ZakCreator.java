/*
 * Parcelable creator that rebuilds a zak from a parcel. It reads tagged fields until the object's
 * end position, then builds zak from the int, ConnectionResult and zav it collected.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class ZakCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops, and ensureAtEnd checks that the loop stopped
        // exactly there.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of 0 and null.
        int i = 0;
        zav accountResponse = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, and unknown
            // ids are skipped so extra fields do not break reading.
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
            } else if (c != 3) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                accountResponse = (zav) ParcelReader.createParcelable(parcel, readInt, zav.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zak(i, connectionResult, accountResponse);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zak[i];
    }
}
