/*
 * Rebuilds a zzad from a Parcel by reading tagged fields up to the end offset that readHeader
 * returns. Field 1 is taken as a boolean, and all other fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzad;

public final class FidoFlagCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean uvExcluded = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. If field 1 is
            // absent, the flag stays false.
            if ((char) header != 1) {
                ParcelReader.skipField(parcel, header);
            } else {
                uvExcluded = ParcelReader.readBooleanField(parcel, header);
            }
        }

        ParcelReader.assertFullyRead(parcel, end);
        return new zzad(uvExcluded);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzad[size];
    }
}
