/*
 * An image button that holds a checked flag, shows it through the checked drawable state and keeps
 * it across instance-state saves. setChecked is the single path that changes the flag, and toggle
 * and state restore both go through it. Once checkable is false, every change is ignored,
 * including a restored value. A separate pressable flag can keep pressed state from reaching the
 * button, and SavedState carries the checked flag in a parcel after the superclass state.
 */
package toolkit.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.ViewCompat;
import androidx.customview.view.AbsSavedState;

import app.dalsatix.passstore.R;

import unnamed.ViewDelegate;

public class CheckableImageButton extends AppCompatImageButton implements Checkable {
    /**
     * Merged into the drawable state only while checked, so selectors can draw a checked look.
     */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * While false, setChecked does nothing, so the flag stays at whatever it held before.
     */
    public boolean checkable = true;
    public boolean checked;
    /**
     * While false, setPressed ignores every call, so the button never shows a pressed state.
     */
    public boolean pressable = true;

    public CheckableImageButton(final Context context) {
        this(context, null);
    }

    public CheckableImageButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public CheckableImageButton(final Context context, final AttributeSet attrs,
                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewCompat.setAccessibilityDelegate(this, new ViewDelegate(1, this));
    }

    public final boolean isChecked() {
        return checked;
    }

    public final int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is asked for so that state_checked fits when it is merged into the array
        // the superclass builds.
        return checked ? View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), CHECKED_STATE_SET) :
                super.onCreateDrawableState(extraSpace);
    }

    public final void onRestoreInstanceState(final Parcelable state) {
        // Any state this class did not write goes to the superclass as it is.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // This goes through setChecked, so a button that is no longer checkable keeps its current
        // value instead of the saved one.
        setChecked(ss.checked);
    }

    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.checked = checked;
        return ss;
    }

    public void setCheckable(final boolean checkable) {
        if (this.checkable != checkable) {
            this.checkable = checkable;
            sendAccessibilityEvent(0);
        }
    }

    public void setChecked(final boolean checked) {
        // Returning early here also leaves the drawable state alone and sends no accessibility
        // event.
        if (!checkable) {
            return;
        }

        // Setting the same value again is a no-op, which avoids a redundant redraw and event.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            sendAccessibilityEvent(2048);
        }
    }

    public void setPressable(final boolean pressable) {
        this.pressable = pressable;
    }

    public void setPressed(final boolean pressed) {
        if (pressable) {
            super.setPressed(pressed);
        }
    }

    /**
     * Because it calls setChecked, toggling a button that is not checkable changes nothing.
     */
    public final void toggle() {
        setChecked(!checked);
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.ClassLoaderCreator<SavedState>() {
                    public final SavedState createFromParcel(final Parcel source) {
                        // With no class loader given, null is passed on to the superclass.
                        return new SavedState(source, null);
                    }

                    public final SavedState createFromParcel(final Parcel source,
                                                             final ClassLoader loader) {
                        return new SavedState(source, loader);
                    }

                    public final SavedState[] newArray(final int size) {
                        return new SavedState[size];
                    }
                };
        public boolean checked;

        public SavedState(final Parcel source, final ClassLoader loader) {
            super(source, loader);
            // The int is read after the superclass state, in the same order writeToParcel writes
            // it: 1 gives true and any other value gives false.
            checked = source.readInt() == 1;
        }

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        public final void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
        }
    }
}
