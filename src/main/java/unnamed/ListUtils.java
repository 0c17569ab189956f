/*
 * Copies the varargs items into a new, growable ArrayList, unlike the fixed-size list that
 * Arrays.asList returns.
 */
package unnamed;

import app.dalsatix.passstore.model.bean.TemplatePresetItem;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListUtils {
    public static ArrayList toArrayList(TemplatePresetItem... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
