/*
 * Maps integer sort codes to localized labels through ResourceHelper. SORT_ORDERS is a mutable
 * list of 0, 1 and 2, while getSortLabel also accepts 3 and 10.
 */
package unnamed;

import app.dalsatix.passstore.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class SortOrder {
    public static final SortOrder INSTANCE = new SortOrder();
    public static final ArrayList SORT_ORDERS = new ArrayList<>(Arrays.asList(0, 1, 2));

    private SortOrder() {
    }

    /**
     * Codes 0, 1, 2, 3 and 10 map to the name, date-modified, date-created, recently-used and
     * password-strength labels. Any other code returns null; getSortLabel(4), for example, gives
     * null.
     */
    public static String getSortLabel(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 10) {
                            return null;
                        }
                        return ResourceHelper.getString(R.string.label_sort_by_pwd_strength);
                    }
                    return ResourceHelper.getString(R.string.label_sort_by_recently_used);
                }
                return ResourceHelper.getString(R.string.label_sort_by_date_created);
            }
            return ResourceHelper.getString(R.string.label_sort_by_date_modified);
        }
        return ResourceHelper.getString(R.string.label_sort_by_name);
    }
}
