/*
 * Rebuilds a zzj object from a Parcel for Android's Parcelable mechanism. createFromParcel reads
 * tagged fields until the end position given by the header: tag 1 is a Bundle, tag 2 a Feature
 * array, tag 3 an int and tag 4 a ConnectionTelemetryConfiguration. Any other tag is skipped. The
 * values are then copied into a new zzj, and newArray supplies typed zzj arrays.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

public final class TelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        // Fields that are missing from the parcel stay null, or 0 for the int.
        Bundle bundle = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        int i = 0;
        Feature[] featureArr = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header word as the field id, while
            // each reader still receives the whole word.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            ParcelReader.skipUnknown(parcel, readInt);
                            continue;
                        }
                        connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) ParcelReader.readParcelable(parcel, readInt,
                                ConnectionTelemetryConfiguration.CREATOR);
                        continue;
                    }
                    i = ParcelReader.readIntValue(parcel, readInt);
                    continue;
                }
                featureArr = (Feature[]) ParcelReader.readArray(parcel, readInt, Feature.CREATOR);
                continue;
            }
            bundle = ParcelReader.readBundle(parcel, readInt);
        }
        // This runs once the read position reaches the end given by the header.
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        zzj zzjVar = new zzj(0);
        zzjVar.oO0Ooo = bundle;
        zzjVar.oO0OooO = featureArr;
        zzjVar.oO0Oooo = i;
        zzjVar.oO0o0000 = connectionTelemetryConfiguration;
        return zzjVar;
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
