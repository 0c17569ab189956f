/*
 * Writes values into a Parcel as numbered fields, each opened by an int header with the field id
 * in its low 16 bits. Most writers open a sized block: the header's upper half is all ones, and
 * the next int is a placeholder that finishSizedBlock overwrites with the payload length once the
 * payload is written. writeInteger instead writes a tagged header followed directly by the int. A
 * null value writes nothing, so that field is absent from the parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeBundle(Parcel parcel, int fieldId, Bundle val) {
        if (val == null) return;
        int blockStart = startSizedBlock(parcel, fieldId);
        parcel.writeBundle(val);
        finishSizedBlock(parcel, blockStart);
    }

    public static void writeByteArray(final Parcel parcel, int fieldId, byte[] val) {
        if (val == null) return;
        int blockStart = startSizedBlock(parcel, fieldId);
        parcel.writeByteArray(val);
        finishSizedBlock(parcel, blockStart);
    }

    public static void writeInteger(Parcel parcel, int fieldId, Integer val) {
        if (val == null) return;
        // Fixed-width field: the header carries 4 in its upper half and the int follows
        // immediately, so no length placeholder is used.
        writeTagged(parcel, fieldId, 4);
        parcel.writeInt(val);
    }

    public static void writeString(Parcel parcel, int fieldId, String val) {
        if (val == null) return;
        int blockStart = startSizedBlock(parcel, fieldId);
        parcel.writeString(val);
        finishSizedBlock(parcel, blockStart);
    }

    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable val, int flags) {
        if (val == null) return;
        int blockStart = startSizedBlock(parcel, fieldId);
        // Only the object's own writeToParcel output goes in; no class name is written.
        val.writeToParcel(parcel, flags);
        finishSizedBlock(parcel, blockStart);
    }

    public static void writeParcelableList(Parcel parcel, int fieldId, List val) {
        if (val == null) return;
        int blockStart = startSizedBlock(parcel, fieldId);
        int iN = val.size();
        parcel.writeInt(iN);
        for (int i = 0; i < iN; i++) {
            Parcelable p = (Parcelable) val.get(i);
            // Each element is prefixed by an int: 0 marks null; otherwise 1 is written as a
            // placeholder, then overwritten with the element's byte length once the element is
            // written.
            if (p == null) {
                parcel.writeInt(0);
                continue;
            }
            int sizePos = parcel.dataPosition();
            parcel.writeInt(1);
            int dataStart = parcel.dataPosition();
            // Written with flags 0, whereas writeParcelableArray passes the caller's flags
            // through.
            p.writeToParcel(parcel, 0);
            int dataEnd = parcel.dataPosition();
            parcel.setDataPosition(sizePos);
            parcel.writeInt(dataEnd - dataStart);
            parcel.setDataPosition(dataEnd);
        }
        finishSizedBlock(parcel, blockStart);
    }

    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] val, int flags) {
        if (val == null) return;
        int blockStart = startSizedBlock(parcel, fieldId);
        int iN = val.length;
        parcel.writeInt(iN);
        for (int i = 0; i < iN; i++) {
            Parcelable p = val[i];
            if (p == null) {
                parcel.writeInt(0);
                continue;
            }
            int sizePos = parcel.dataPosition();
            parcel.writeInt(1);
            int dataStart = parcel.dataPosition();
            p.writeToParcel(parcel, flags);
            int dataEnd = parcel.dataPosition();
            parcel.setDataPosition(sizePos);
            parcel.writeInt(dataEnd - dataStart);
            parcel.setDataPosition(dataEnd);
        }
        finishSizedBlock(parcel, blockStart);
    }

    public static void writeTagged(Parcel parcel, int fieldId, int typeId) {
        // fieldId must fit in 16 bits, or its high bits merge into typeId; for example, fieldId 3
        // with typeId 4 gives 0x00040003.
        int v = fieldId | (typeId << 16);
        parcel.writeInt(v);
    }

    public static void finishSizedBlock(Parcel parcel, int startPos) {
        int endPos = parcel.dataPosition();
        // The length slot sits 4 bytes before startPos. For example, with the header at 0, the
        // slot at 4, startPos 8 and the payload ending at 20, 12 is written at 4 and the position
        // returns to 20 so later fields append.
        parcel.setDataPosition(startPos - 4);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    public static int startSizedBlock(Parcel parcel, int fieldId) {
        parcel.writeInt(fieldId | 0xFFFF0000);
        parcel.writeInt(0);

        // Callers must keep this position and pass it to finishSizedBlock after writing the
        // payload.
        return parcel.dataPosition();
    }

    public static void writeStringList(Parcel parcel, int fieldId, List val) {
        if (val == null) return;
        int blockStart = startSizedBlock(parcel, fieldId);
        parcel.writeStringList(val);
        finishSizedBlock(parcel, blockStart);
    }
}
