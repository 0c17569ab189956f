/*
 * Reads and writes a GetServiceRequest as one sized block of tagged fields in a Parcel.
 * createFromParcel gets the block's end from readHeader, then loops over field headers and
 * dispatches on the field id. Fields that never appear keep the defaults set before the loop.
 * writeToParcel emits the same ids, 1 to 8 and 10 to 15, inside a block opened by startSizedBlock
 * and closed by finishSizedBlock. Neither method handles id 9.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below stops once the read position reaches this end, so fields after the block
        // are never consumed.
        int end = ParcelReader.readHeader(parcel);
        Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
        Bundle bundle = new Bundle();
        Feature[] availableFeatures = GetServiceRequest.DEFAULT_FEATURES;
        // Both feature arrays start as the same default array reference; each is replaced only if
        // its own field, 10 or 11, is present.
        Feature[] requiredFeatures = availableFeatures;
        String packageName = null;
        IBinder binder = null;
        Account account = null;
        String accountName = null;
        int version = 0;
        int minVersion = 0;
        int extraFlags = 0;
        boolean enableTracing = false;
        int priority = 0;
        boolean skipAuth = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; the full header
            // is still passed to each ParcelReader helper.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    minVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    extraFlags = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    // A size of 0 means no binder was written. Otherwise the saved start position
                    // plus size tells where the next field begins.
                    int size = ParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        binder = null;
                        break;
                    }
                    binder = parcel.readStrongBinder();
                    // Jumping to start plus size puts the reader at the next field regardless of
                    // how many bytes readStrongBinder consumed.
                    parcel.setDataPosition(dataPosition + size);
                    break;
                case 6:
                    scopes = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case 8:
                    account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    availableFeatures = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    requiredFeatures = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    enableTracing = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    priority = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    skipAuth = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    accountName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids, including 9, are skipped rather than rejected, so parcels with
                    // extra fields still parse.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new GetServiceRequest(version, minVersion, extraFlags, packageName, binder, scopes, bundle, account, availableFeatures, requiredFeatures, enableTracing, priority, skipAuth, accountName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }

    public static void writeToParcel(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // The returned start position must be passed to finishSizedBlock after the last field, as
        // the closing call below does.
        int start = ParcelWriter.startSizedBlock(parcel, 20293);
        int version = getServiceRequest.version;
        ParcelWriter.writeTagged(parcel, 1, 4);
        parcel.writeInt(version);
        int minVersion = getServiceRequest.minVersion;
        ParcelWriter.writeTagged(parcel, 2, 4);
        parcel.writeInt(minVersion);
        int extraFlags = getServiceRequest.extraFlags;
        ParcelWriter.writeTagged(parcel, 3, 4);
        parcel.writeInt(extraFlags);
        ParcelWriter.writeString(parcel, 4, getServiceRequest.packageName);
        IBinder binder = getServiceRequest.binder;
        // A null binder writes nothing for field 5, so the reader keeps its null default.
        if (binder != null) {
            int binderStart = ParcelWriter.startSizedBlock(parcel, 5);
            parcel.writeStrongBinder(binder);
            ParcelWriter.finishSizedBlock(parcel, binderStart);
        }
        // The flags i are passed through to each nested parcelable and array.
        ParcelWriter.writeParcelableArray(parcel, 6, getServiceRequest.scopes, i);
        ParcelWriter.writeBundle(parcel, 7, getServiceRequest.extras);
        ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.account, i);
        ParcelWriter.writeParcelableArray(parcel, 10, getServiceRequest.availableFeatures, i);
        ParcelWriter.writeParcelableArray(parcel, 11, getServiceRequest.requiredFeatures, i);
        // Booleans go out as the ints 1 or 0, tagged like the other int fields, and readBoolean
        // reads them back.
        int enableTracing = getServiceRequest.enableTracing ? 1 : 0;
        ParcelWriter.writeTagged(parcel, 12, 4);
        parcel.writeInt(enableTracing);
        int priority = getServiceRequest.priority;
        ParcelWriter.writeTagged(parcel, 13, 4);
        parcel.writeInt(priority);
        int skipAuth = getServiceRequest.skipAuth ? 1 : 0;
        ParcelWriter.writeTagged(parcel, 14, 4);
        parcel.writeInt(skipAuth);
        ParcelWriter.writeString(parcel, 15, getServiceRequest.accountName);
        ParcelWriter.finishSizedBlock(parcel, start);
    }
}
