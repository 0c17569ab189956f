/*
 * Parcelable creator that rebuilds a Feature from a parcel of tagged fields. createFromParcel
 * reads the header to learn where the object ends, then reads fields one by one. Each field is
 * chosen by its id: 1 is the string, 2 the int, 3 the long, 4 the boolean, and any other id is
 * skipped. Fields that are absent keep their defaults, such as -1 for the long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel data) {
        int srcPos = ParcelReader.readHeader(data);
        String str = null;
        int intValue = 0;
        boolean flag = false;
        long longValue = -1;
        while (data.dataPosition() < srcPos) {
            int pos = data.readInt();
            // Casting to char keeps only the low 16 bits as the field id, while the full header
            // int is still passed to each reader.
            char chr = (char) pos;
            if (chr != 1) {
                if (chr == 2) {
                    intValue = ParcelReader.readInt(data, pos);
                    continue;
                }
                if (chr == 3) {
                    longValue = ParcelReader.readLong(data, pos);
                    continue;
                }
                if (chr != 4) {
                    ParcelReader.skipUnknownField(data, pos);
                    continue;
                }
                flag = ParcelReader.readBoolean(data, pos);
                continue;
            }
            str = ParcelReader.readString(data, pos);
        }
        // Moves the parcel to the object's end, so extra or skipped data does not shift the next
        // read.
        ParcelReader.skipToEnd(data, srcPos);
        return new Feature(longValue, str, intValue, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
