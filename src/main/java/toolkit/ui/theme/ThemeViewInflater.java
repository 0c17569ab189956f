package toolkit.ui.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatViewInflater;

import com.google.android.material.textview.MaterialTextView;

public class ThemeViewInflater extends AppCompatViewInflater {
    /**
     * Builds a new MaterialTextView on every call, and nothing is cached or reused.
     */
    @Override
    public final MaterialTextView createTextView(Context context, AttributeSet attrs) {
        return new MaterialTextView(context, attrs);
    }
}
