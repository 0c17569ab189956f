/*
 * Saves a view's checked flag alongside the state of its superclass when written to a Parcel.
 * writeToParcel writes the superclass state first and then the flag as an int, and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package toolkit.module.preference;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SwitchIconView$SwitchIconSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SwitchIconView$SwitchIconSavedState> CREATOR;
    public boolean checked;

    public SwitchIconView$SwitchIconSavedState(final Parcel parcel) {
        super(parcel);
    }

    /**
     * Wraps the superclass state when saving; checked stays false until it is set.
     */
    public SwitchIconView$SwitchIconSavedState(final Parcelable parcelable) {
        super(parcelable);
    }

    static {
        new ParcelCreatorTag(0);
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                SwitchIconView$SwitchIconSavedState state = new SwitchIconView$SwitchIconSavedState(parcel);
                // Only 1 reads back as true; 0 or any other int gives false.
                state.checked = parcel.readInt() == 1;
                return state;
            }

            @Override
            public final Object[] newArray(int size) {
                return new SwitchIconView$SwitchIconSavedState[size];
            }
        };
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public static final class ParcelCreatorTag
    {
        public ParcelCreatorTag(int ignored) {
            this();
        }

        private ParcelCreatorTag() {}
    }
}
