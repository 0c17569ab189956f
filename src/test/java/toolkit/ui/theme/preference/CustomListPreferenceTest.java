/*
 * Checks that the summary of CustomListPreference shows the label of the chosen value: with values
 * light and dark labelled Light and Dark, choosing "dark" gives "Dark".
 */
package toolkit.ui.theme.preference;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomListPreferenceTest {

    @Test
    public void summaryFollowsTheChosenEntry() {
        Context context = ApplicationProvider.getApplicationContext();
        // It is built with a null attribute set, so the entries and values come from the calls
        // below and not from XML.
        CustomListPreference preference = new CustomListPreference(context, null);
        preference.setEntries(new CharSequence[] {"Light", "Dark"});
        preference.setEntryValues(new CharSequence[] {"light", "dark"});
        preference.setValue("dark");
        assertEquals("Dark", preference.getSummary().toString());
    }
}
