/*
 * Holds a type string and a contract string, carried through Moshi JSON and Android Parcels; it
 * defines no equals, so instances compare by identity.
 */
package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class CryptoItem implements Parcelable {
    /**
     * Static CREATOR that Android uses to rebuild instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(0);
    @Json(name = "type") public String type;
    @Json(name = "contract") public String contract;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // createFromParcel reads type and then contract, so this order must stay the same.
        parcel.writeString(type);
        parcel.writeString(contract);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(int i) {
            this();
        }

        private ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            CryptoItem item = new CryptoItem();
            item.type = parcel.readString();
            item.contract = parcel.readString();
            return item;
        }

        @Override
        public final Object[] newArray(int n) {
            return new CryptoItem[n];
        }
    }
}
