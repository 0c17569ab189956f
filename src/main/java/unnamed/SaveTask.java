package unnamed;

import android.app.assist.AssistStructure;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Stores what the user typed into another app as a key (a new one, or an update of the stored
 * one), from the screens of a save request. kind 12 is this save. Runs off the main thread; the
 * result says whether it was stored, and it never fails, since nobody waits for it.
 */
public final class SaveTask implements Callable<Boolean> {
    public final int kind;
    public final ArrayList<AssistStructure> structures;
    public final Bundle clientState;

    public SaveTask(int kind, ArrayList<AssistStructure> structures, Bundle clientState) {
        this.kind = kind;
        this.structures = structures;
        this.clientState = clientState;
    }

    /**
     * The screens come oldest first: a login typed over two screens gives its account on the first
     * and its password on the second, and a later screen's value of the same hint wins. A site's
     * login (a browser with a page domain, from the screens or else from the response's client
     * state) is stored for the site.
     */
    @Override
    public Boolean call() {
        if (!KeyStoreHolder.INSTANCE.isUnlocked() || structures.isEmpty()) {
            return false;
        }
        try {
            FillItem item = new FillItem();
            String packageName = null;
            String webDomain = null;
            for (AssistStructure structure : structures) {
                FillContext fc = new FillContext();
                fc.structure = structure;
                fc.init(true);
                packageName = structure.getActivityComponent().getPackageName();
                if (fc.packageHint != null) {
                    webDomain = fc.packageHint;
                }
                for (Map.Entry<String, FieldValue> entry : fc.request.values.entrySet()) {
                    item.putField(entry.getKey(), entry.getValue());
                }
            }
            if (webDomain == null && clientState != null) {
                webDomain = clientState.getString(DatasetFactory.CLIENT_STATE_WEB_DOMAIN);
            }
            // An app's own web page stays the app's login; only a browser's page is the site's.
            if (webDomain != null && ResourceLookup.find(BaseApplication.instance, packageName) == null) {
                webDomain = null;
            }
            KeyFillBuilder.saveFill(packageName, webDomain, item);
            return true;
        } catch (RuntimeException e) {
            Timber.w(e, "autofill save failed");
            return false;
        }
    }
}
