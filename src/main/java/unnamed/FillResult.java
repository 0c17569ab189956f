package unnamed;

import android.os.Parcelable;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;

/**
 * What a fill task hands back to the framework: a whole response, or the one dataset of a chosen
 * key. Either may be null when there is nothing to fill.
 */
public final class FillResult {
    public final FillResponse response;
    public final Dataset dataset;

    public FillResult(FillResponse response) {
        this.response = response;
        this.dataset = null;
    }

    public FillResult(Dataset dataset) {
        this.response = null;
        this.dataset = dataset;
    }

    /**
     * The value for EXTRA_AUTHENTICATION_RESULT, or null.
     */
    public Parcelable getAuthenticationResult() {
        return response != null ? response : dataset;
    }
}
