/*
 * Value key built from a Preference's runtime class name and two of its int fields, so preferences
 * that match on all three compare equal and hash alike.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceKey {

    public final String className;
    public final int order;
    public final int widgetLayout;

    public PreferenceKey(Preference preference) {
        className = preference.getClass().getName();
        order = preference.oO0o;
        widgetLayout = preference.oO0oO000;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PreferenceKey) {
            PreferenceKey otherKey = (PreferenceKey) other;
            // The cheap int checks run before the string check, and TextUtils.equals also treats
            // two null names as equal.
            return order == otherKey.order
                    && widgetLayout == otherKey.widgetLayout
                    && TextUtils.equals(className, otherKey.className);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 17/31 accumulation over all three fields, consistent with equals; className comes from
        // getClass().getName() and so is non-null here.
        int result = 17;
        result = 31 * result + order;
        result = 31 * result + widgetLayout;
        result = 31 * result + className.hashCode();
        return result;
    }
}
