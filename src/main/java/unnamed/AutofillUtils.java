package unnamed;

import android.os.Build;
import android.service.autofill.Dataset;
import android.service.autofill.InlinePresentation;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.RemoteViews;

import app.dalsatix.passstore.R;

/**
 * The pieces every autofill dataset is made of.
 */
public final class AutofillUtils {
    private AutofillUtils() {
    }

    /**
     * A suggestion's row in the autofill menu; set its R.id.title and R.id.subTitle texts.
     */
    public static RemoteViews newRemoteViews() {
        return new RemoteViews(BaseApplication.instance.getPackageName(), R.layout.autofill_dataset_item);
    }

    /**
     * Sets one field's value, shown in the menu as views and, when presentation is given (Android
     * 11 and later), inline in the keyboard too.
     */
    public static void setValue(Dataset.Builder builder, AutofillId id, AutofillValue value, RemoteViews views,
            InlinePresentation presentation) {
        if (presentation != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setValue(id, value, views, presentation);
        } else {
            builder.setValue(id, value, views);
        }
    }
}
