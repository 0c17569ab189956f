/*
 * Thin static wrappers over platform APIs for screen corner shapes, content-info builders, view
 * translation and autofill saved-dataset reports. Each method makes exactly one platform call with
 * fixed arguments, so callers never touch these classes directly.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.service.autofill.SavedDatasetsInfo;
import android.service.autofill.SavedDatasetsInfoCallback;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidCompat {
    public static ViewTranslationCallback asViewTranslationCallback(Object obj) {
        // Throws ClassCastException if obj does not implement ViewTranslationCallback.
        return (ViewTranslationCallback) obj;
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // Position 0 is the platform's top-left corner constant. The result can be null when the
        // display reports no rounded corner there.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        // Position 1 is the top-right corner constant. As with top-left, this can be null.
        return windowInsets.getRoundedCorner(1);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // The "android:text" key must match the one that applyTextValue uses when it builds the
        // request.
        return response.getValue("android:text");
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void applyFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void applyTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // This text key is the same one that getTranslatedText reads back from the response.
        builder.setValue("android:text", value);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        // source is passed straight through as the ContentInfo source value.
        return new ContentInfo.Builder(clip, source);
    }

    public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(AutofillId id, long virtualId) {
        return new ViewTranslationRequest.Builder(id, virtualId);
    }

    public static SavedDatasetsInfo createPasswordsInfo(int version) {
        // Reports saved datasets under the "passwords" type with the given count.
        return new SavedDatasetsInfo("passwords", version);
    }

    /**
     * Has an empty body, so a call returns at once.
     */
    public static void ignore() {
    }

    /**
     * Also empty, like ignore.
     */
    public static void doNothing() {
    }

    public static void reportDatasetsDefaultError(SavedDatasetsInfoCallback callback) {
        // Reports failure to the callback with fixed error code 0.
        callback.onError(0);
    }

    public static void reportDatasetsError(SavedDatasetsInfoCallback callback) {
        // Same as reportDatasetsDefaultError, but with error code 2.
        callback.onError(2);
    }
}
