/*
 * Rebuilds a PublicKeyCredentialRpEntity from a Parcel in SafeParcel layout. It reads the header
 * to find where the object ends and walks each field header. It reads string fields 2, 3 and 4,
 * skips all others, then checks that the end was reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;

public final class RpEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String string = null;
        int n = SafeParcelReader.readHeader(parcel);
        String string2 = null;
        String string3 = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // The low 16 bits of the field header select the field id, while the full header is
            // passed to the reader calls.
            switch (65535 & n2) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, n2);
                    break;
                }
                case 4: {
                    string3 = SafeParcelReader.createString(parcel, n2);
                    break;
                }
                case 3: {
                    string2 = SafeParcelReader.createString(parcel, n2);
                    break;
                }
                // Any id absent from the parcel leaves its string null when the entity is built.
                case 2: {
                    string = SafeParcelReader.createString(parcel, n2);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new PublicKeyCredentialRpEntity(string, string2, string3);
    }

    @Override
    public final Object[] newArray(int n) {
        return new PublicKeyCredentialRpEntity[n];
    }
}
