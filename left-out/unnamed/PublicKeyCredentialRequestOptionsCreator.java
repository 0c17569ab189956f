/*
 * Deserializes PublicKeyCredentialRequestOptions from a Parcel made of tagged fields. readHeader
 * gives the end offset, and each field header then selects a slot by its id. Unknown ids are
 * skipped rather than failing the read, and any slot whose field is absent stays null. After the
 * loop, assertFullyRead checks the final position against end, and the nine values go to the
 * constructor in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class PublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Each slot starts null, and the constructor receives that null for any id missing from
        // the parcel.
        byte[] challenge = null;
        Double timeout = null;
        String rpId = null;
        ArrayList allowList = null;
        Integer userVerification = null;
        TokenBinding binding = null;
        String attestation = null;
        AuthenticationExtensions extensions = null;
        Long seconds = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field ids are the low 16 bits of the header. Ids 2 through 10 map in order to the
            // nine constructor arguments, and id 1 is not read.
            switch ((char) header) {
                case 2:
                    challenge = ParcelReader.readByteArray(parcel, header);
                    break;
                case 3:
                    // Timeout is an optional boxed double. A field size of 0 means null; otherwise
                    // the size is checked against 8 bytes before readDouble.
                    int timeoutSize = ParcelReader.readFieldSize(parcel, header);
                    if (timeoutSize == 0) {
                        timeout = null;
                    } else {
                        ParcelReader.assertFieldSize(parcel, timeoutSize, 8);
                        timeout = Double.valueOf(parcel.readDouble());
                    }
                    break;
                case 4:
                    rpId = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    allowList = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 6:
                    userVerification = ParcelReader.readInteger(parcel, header);
                    break;
                case 7:
                    binding = (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                    break;
                case 8:
                    attestation = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    extensions = (AuthenticationExtensions) ParcelReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                case 10:
                    // Uses the same optional encoding as the timeout, but for a long: size 0 gives
                    // null, and any other size is checked against 8 before readLong.
                    int secondsSize = ParcelReader.readFieldSize(parcel, header);
                    if (secondsSize == 0) {
                        seconds = null;
                    } else {
                        ParcelReader.assertFieldSize(parcel, secondsSize, 8);
                        seconds = Long.valueOf(parcel.readLong());
                    }
                    break;
                default:
                    // Unrecognized ids, including 1, are passed over using the size carried in
                    // their header, and reading continues.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        ParcelReader.assertFullyRead(parcel, end);
        return new PublicKeyCredentialRequestOptions(challenge, timeout, rpId, allowList, userVerification, binding, attestation, extensions, seconds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialRequestOptions[size];
    }
}
