/*
 * Keeps one state object per Context that follows the global animator duration scale setting. The
 * object is built on the first lookup and then reused from a static map. Lookup and creation run
 * under a lock on the map, so concurrent callers for one Context get the same object. A separate
 * helper reads a composition context stored as a tag on a View.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import app.dalsatix.passstore.R;

import java.util.LinkedHashMap;

public abstract class CompositionContextCache {

    public static final LinkedHashMap contextCache = new LinkedHashMap();

    public static final CompositionContext getCompositionContext(Context context) {
        CompositionContext compositionContext;

        // The lookup and the insert share this lock, so two threads cannot both build and store an
        // entry for the same Context.
        synchronized (contextCache) {
            Object obj = contextCache.get(context);
            if (obj == null) {
                ContentResolver contentResolver = context.getContentResolver();
                // Content URI of the setting whose changes are observed; the same setting name is
                // read directly below for the starting value.
                Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");

                Flow updates = FlowBuilder.create(-1, 6, null);
                // Observer callbacks are delivered through an async Handler on the main looper.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                ObserverAdapter observerAdapter = new ObserverAdapter(updates, handler);

                ContentObserverCollector contentObserverCollector = new ContentObserverCollector(contentResolver, uriFor, observerAdapter, updates, context, null);
                SettingsSource settingsSource = new SettingsSource(contentObserverCollector);

                ContextBuilder contextBase = ContextContainer.create();
                SharedDispatcher sharedDispatcher = DispatcherHolder.dispatcher;
                CallContext callContext = Combiners.combine(contextBase, ScopeProvider.element);
                CoroutineScopeHolder scopeHolder = new CoroutineScopeHolder(callContext);

                ScaleSettings.INSTANCE.getClass();

                // state starts from the current scale and follows later changes of the setting
                obj = Closeables.createState(
                    settingsSource,
                    scopeHolder,
                    new WhileSubscribedStrategy(),
                    Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f)
                );
                // This class adds entries but never removes them, so each Context keeps its state
                // object for as long as the map holds it.
                contextCache.put(context, obj);
            }
            compositionContext = (CompositionContext) obj;
        }
        return compositionContext;
    }

    public static final ViewCompositionContext findCompositionContext(View view) {
        // The tag is returned only when it has the expected type; a missing tag or a tag of
        // another type gives null.
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof ViewCompositionContext) {
            return (ViewCompositionContext) tag;
        }
        return null;
    }
}
