/*
 * Reads a ViewComposition from a static composition local, falling back to one built for the
 * composition's local View.
 */
package unnamed;

import android.view.View;

public final class ViewCompositionLocal {
    public static final ViewCompositionLocal INSTANCE = new ViewCompositionLocal();
    public static final CompositionLocal VIEW_COMPOSITION_LOCAL = SharedFunctions.staticLocalOf(new DefaultValueFactory(25));

    private ViewCompositionLocal() {
    }

    public static ViewComposition getViewComposition(Composer composer) {
        ComposerMarker marker = ComposerConstants.MARKER;
        ViewComposition viewComposition = (ViewComposition) composer.consume(VIEW_COMPOSITION_LOCAL);
        if (viewComposition == null) {
            // Nothing provided: fall back to a composition for the current view.
            composer.startReplaceableGroup(1260197608);
            viewComposition = ViewCompositions.forView((View) composer.consume(CompositionLocals.LOCAL_VIEW));
        } else {
            // Each branch opens its own replaceable group key so the composer can tell which
            // branch ran. end(false) closes the group in both cases.
            composer.startReplaceableGroup(1260196492);
        }
        composer.end(false);
        return viewComposition;
    }
}
