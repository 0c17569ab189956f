/*
 * Connects a font fetch to a result listener through shared request state. On success it stores a
 * variant of the fetched typeface, built with the held weight value, and reports it. On failure it
 * passes the code through. Both paths set completed before the listener is called.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends FontResources.Callback {
    public final FontRequestState holder;
    public final FontResultListener listener;

    public FontLoadCallback(FontRequestState fontRequestState, FontResultListener resourcesCallbackAdapter) {
        this.holder = fontRequestState;
        this.listener = resourcesCallbackAdapter;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontRequestState fontRequestState = this.holder;
        // The listener receives this derived typeface, not the raw one passed in.
        fontRequestState.typeface = Typeface.create(typeface, fontRequestState.weight);
        this.holder.completed = true;
        this.listener.onSuccess(this.holder.typeface, false);
    }

    @Override
    public final void onFailed(int i) {
        this.holder.completed = true;
        // completed is set even on failure, so the state reads as finished either way.
        this.listener.onFailure(i);
    }
}
