/*
 * Rebuilds a TokenData from a parcel of tagged fields. It reads the object's end position, then
 * loops over field headers, fills a local for each known id and skips unknown ids. It checks the
 * end position before constructing the object. Fields absent from the parcel keep their defaults
 * of null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        Long longValue = null;
        String stringValue = null;
        ArrayList listValue = null;
        boolean flag = false;
        String extraString = null;
        int i = 0;
        boolean extraFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; the full header
            // is still passed to each reader.
            char fieldId = (char) header;
            switch (fieldId) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    stringValue = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    // Field 3 is an optional Long: a size of zero yields null, and any other size
                    // is checked against 8 before a long is read.
                    int size = ParcelReader.readSize(parcel, header);
                    if (size != 0) {
                        ParcelReader.checkSize(parcel, size, 8);
                        longValue = Long.valueOf(parcel.readLong());
                        break;
                    } else {
                        longValue = null;
                        break;
                    }
                case 4:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    extraFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    listValue = ParcelReader.readList(parcel, header);
                    break;
                case 7:
                    extraString = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped instead of failing, so extra fields do not stop the
                    // read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // The arguments follow field ids 1 through 7 in order.
        return new TokenData(i, stringValue, longValue, flag, extraFlag, listValue, extraString);
    }

    /**
     * Array factory required by Parcelable.Creator; its elements start as null.
     */
    public final Object[] newArray(int i) {
        return new TokenData[i];
    }
}
