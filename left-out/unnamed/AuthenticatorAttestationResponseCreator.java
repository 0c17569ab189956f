package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;

public final class AuthenticatorAttestationResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] field4Bytes = null;
        byte[] field2Bytes = null;
        String[] field5Strings = null;
        byte[] field3Bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is carried in the low 16 bits of the header.
            char c = (char) header;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    if (c != '\u0004') {
                        if (c != '\u0005') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            int size = SafeParcelReader.readSize(parcel, header);
                            int start = parcel.dataPosition();
                            if (size != 0) {
                                field5Strings = parcel.createStringArray();
                                parcel.setDataPosition(start + size);
                            } else {
                                field5Strings = null;
                            }
                        }
                    } else {
                        field4Bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                } else {
                    field3Bytes = SafeParcelReader.createByteArray(parcel, header);
                }
            } else {
                field2Bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthenticatorAttestationResponse(field2Bytes, field3Bytes, field4Bytes, field5Strings);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AuthenticatorAttestationResponse[i];
    }
}
