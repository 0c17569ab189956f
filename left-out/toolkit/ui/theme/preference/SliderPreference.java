/*
 * Binds an integer preference to a SliderView and, optionally, to a TextView that shows the
 * number. The constructor reads the bounds and step from styled attributes, and onSetInitialValue
 * loads the persisted value. onBindViewHolder then pushes the bounds, step and value onto the
 * slider and attaches the shared change and touch listeners. syncSlider offers a value reported by
 * the slider to the preference change listener and either stores it through setValueInternal or
 * puts the slider back. setValueInternal clamps the value to [valueFrom, valueTo], updates the
 * text and persists it, while SavedState carries value and bounds across recreation when the
 * preference isn't persistent.
 */
package toolkit.ui.theme.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import app.dalsatix.passstore.R;

import unnamed.SliderChangeListener;
import unnamed.SliderKeyListener;
import unnamed.SliderTouchListener;
import unnamed.SliderView;
import unnamed.ThemeStyleable;

public class SliderPreference extends Preference {
    /**
     * Current value, clamped into [valueFrom, valueTo] whenever it goes through setValueInternal.
     */
    public int value;
    public int valueFrom;
    public int valueTo;
    /**
     * A value of 0 means unset: onBindViewHolder then adopts the slider's own step size instead of
     * pushing one.
     */
    public int stepSize;
    public final boolean enabled;
    /**
     * When false, the value TextView is hidden on bind and valueTextView is left null, so every
     * text update is skipped.
     */
    public final boolean showValueText;
    public final boolean hapticFeedback;
    
    public SliderView slider;
    public TextView valueTextView;
    
    public boolean flag;
    
    /**
     * Kept as single instances so that onBindViewHolder can remove exactly these listeners from a
     * slider it no longer uses.
     */
    public final SliderChangeListener sliderChangeListener = new SliderChangeListener(this);
    public final SliderTouchListener sliderTouchListener = new SliderTouchListener(this);
    
    public final SliderKeyListener keyListener = new SliderKeyListener(2, this);
    
    public SliderPreference(@NonNull Context context, @Nullable AttributeSet defStyleAttr) {
        super(context, defStyleAttr, R.attr.sliderPreferenceStyle, 0);
        
        TypedArray typedArray = context.obtainStyledAttributes(
                defStyleAttr,
                ThemeStyleable.sliderPreference,
                R.attr.sliderPreferenceStyle,
                0);
        
        // Set min value from attribute
        valueFrom = typedArray.getInt(3, 0);
        
        // Ensure valueTo is at least valueFrom
        int newTo = typedArray.getInt(2, 100);
        // An inverted range collapses to a single point, e.g. valueFrom 50 with valueTo 20 becomes
        // 50..50.
        if (newTo < valueFrom) {
            newTo = valueFrom;
        }
        // valueTo starts at 0, so a read value of 0 skips both the update and the notify.
        if (newTo != valueTo) {
            valueTo = newTo;
            notifyChanged();
        }
        
        // Set step size from attribute
        int newStep = typedArray.getInt(5, 1);
        if (newStep != stepSize) {
            // The step is made non-negative and no larger than the range, e.g. with range 0..100,
            // a step of 150 gives 100 and a step of -5 gives 5; a read value equal to the current
            // step (0 on a fresh object) skips this.
            newStep = Math.min(valueTo - valueFrom, Math.abs(newStep));
            stepSize = newStep;
            notifyChanged();
        }
        
        enabled = typedArray.getBoolean(1, true);
        showValueText = typedArray.getBoolean(4, false);
        hapticFeedback = typedArray.getBoolean(6, false);
        
        // Releases the TypedArray, which is not read afterwards.
        typedArray.recycle();
    }
    
    @Override
    public final Object onGetDefaultValue(@NonNull TypedArray a, int index) {
        return a.getInt(index, 0);
    }
    
    @Override
    public final void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        
        // Listeners are added only when the slider view differs from the one bound before, so
        // repeated binds of the same view don't stack duplicates.
        SliderView previousSlider = slider;
        
        holder.itemView.setOnKeyListener(keyListener);
        
        // Looked up from this holder on every bind, since a recycled holder can hand over a
        // different slider than the last bind.
        slider = (SliderView) holder.findViewById(R.id.slider);
        // A recycled view that this preference bound before gives up its listeners.
        if (previousSlider != null && previousSlider != slider) {
            previousSlider.oO0o0O.remove(sliderChangeListener);
            previousSlider.oO0o0OO0.remove(sliderTouchListener);
        }
        
        TextView valueText = (TextView) holder.findViewById(R.id.slider_value);
        valueTextView = valueText;
        if (showValueText) {
            valueText.setVisibility(View.VISIBLE);
        } else {
            valueText.setVisibility(View.GONE);
            valueTextView = null;
        }
        
        // Exit early if slider is missing (layout error)
        if (slider == null) {
            Log.e("SliderPreference", "Slider view is null in onBindViewHolder.");
            return;
        }
        
        if (slider != previousSlider) {
            slider.oO0o0O.add(sliderChangeListener);
            slider.oO0o0OO0.add(sliderTouchListener);
        }
        slider.setValueFrom(valueFrom);
        slider.setValueTo(valueTo);
        // A stored step of 0 takes the slider's step, cast to int, instead of overwriting it.
        if (stepSize != 0) {
            slider.setStepSize(stepSize);
        } else {
            stepSize = (int) slider.getStepSize();
        }
        // The value is set after the range and step, so it is applied against the bounds just
        // pushed.
        slider.setValue(value);
        
        updateValue(value);
        
        // The slider follows Preference.isEnabled().
        slider.setEnabled(isEnabled());
    }
    
    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference gets its value back from storage, so only the superclass state
        // is returned.
        if (isPersistent()) {
            return superState;
        }
        final SliderPreference.SavedState myState = new SliderPreference.SavedState();
        myState.value = value;
        myState.valueFrom = valueFrom;
        myState.valueTo = valueTo;
        return myState;
    }
    
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Exact-class check: any other state goes straight to the superclass.
        if (!state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        value = myState.value;
        valueFrom = myState.valueFrom;
        valueTo = myState.valueTo;
        // Refreshes the bound view with the restored value and bounds.
        notifyChanged();
    }
    
    @Override
    public final void onSetInitialValue(@Nullable Object defaultValue) {
        // Reads the stored int, falling back to the given default (0 when there is none);
        // setValueInternal then clamps, persists and notifies.
        setValueInternal(getPersistedInt(defaultValue == null ? 0 : (Integer) defaultValue), true);
    }
    
    private void updateValue(int newValue) {
        // Update valueTextView with current value
        if (valueTextView != null) {
            valueTextView.setText(String.valueOf(newValue));
        }
    }
    
    /**
     * Takes over the slider's value if the change listener accepts it, otherwise rolls the slider back.
     */
    public final void syncSlider(@NonNull SliderView slider) {
        // Slider value cast to int; an unchanged value returns early, so the change listener isn't
        // called.
        int newValue = (int) slider.getValue();
        if (newValue == value) return;

        if (callChangeListener(newValue)) {
            // No notifyChanged here, because the slider already shows the new value.
            setValueInternal(newValue, false);
        } else {
            // Roll back
            slider.setValue(value);
            // The text is reset to match the rolled-back slider.
            updateValue(value);
        }
    }
    
    
    /**
     * Sets the value of the SliderPreference.
     *
     * @param newValue the new value to set
     * @param notifyChanged true to notify that the preference has changed
     */
    public final void setValueInternal(int newValue, boolean notifyChanged) {
        // Clamp value within min/max
        if (newValue < valueFrom) {
            // E.g. with bounds 0..100, -5 becomes 0 and 150 becomes 100.
            newValue = valueFrom;
        }
        if (newValue > valueTo) {
            newValue = valueTo;
        }
        
        int oldValue = value;
        if (newValue != oldValue) {
            value = newValue;
            
            // Update valueTextView if available
            if (valueTextView != null) {
                valueTextView.setText(String.valueOf(newValue));
            }
            
            // Persist the new value
            persistInt(newValue);
            
            if (notifyChanged) {
                // Update UI state
                notifyChanged();
            }
        }
    }
    
    /**
     * Simple custom Preference state to hold values.
     */
    public static class SavedState extends BaseSavedState {
        public int value;
        public int valueFrom;
        public int valueTo;
        
        public SavedState() {
            super(EMPTY_STATE);
        }
        
        public SavedState(Parcel source) {
            super(source);
            // Read in the same order writeToParcel writes (value, valueFrom, valueTo), so both
            // sides must change together.
            value = source.readInt();
            valueFrom = source.readInt();
            valueTo = source.readInt();
        }
        
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(value);
            dest.writeInt(valueFrom);
            dest.writeInt(valueTo);
        }
        
        /**
         * Parcelable needs this creator to rebuild a SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }
                    
                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
