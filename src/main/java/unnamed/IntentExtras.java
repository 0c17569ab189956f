package unnamed;

import android.app.assist.AssistStructure;
import android.content.Intent;

import androidx.annotation.RequiresApi;
import androidx.core.content.IntentCompat;

import java.util.ArrayList;

/**
 * Typed reads of Parcelable extras, on every API level.
 */
public final class IntentExtras {
    public static final ApiHelper apiHelper = new ApiHelper();

    private IntentExtras() {
    }

    /**
     * Null for a null intent, a missing extra, or an extra of another class.
     */
    public static <T> T getParcelableExtra(Intent intent, String key, Class<T> cls) {
        if (intent == null) {
            return null;
        }
        return IntentCompat.getParcelableExtra(intent, key, cls);
    }

    /**
     * Reads that need API 34 (the typed Intent getters).
     */
    public static final class ApiHelper {
        /**
         * The AssistStructures of a save request, which the autofill service put under
         * "auto_save_structure"; null when absent.
         */
        @RequiresApi(34)
        public ArrayList<AssistStructure> getAutoSaveList(Intent intent) {
            return intent.getParcelableArrayListExtra("auto_save_structure", AssistStructure.class);
        }
    }
}
