/*
 * Implements the loader callbacks for Cursor results; onLoadFinished casts its data to Cursor, and
 * the public loaderId and started fields are open to callers.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;

public class CursorLoaderCallbacks implements LoaderCallbacks {

    public int loaderId;
    public boolean started;

    @Override
    public final Loader onCreateLoader(Bundle args) {
        throw null;
    }

    @Override
    public final void onLoadFinished(Object data) {
        Cursor cursor = (Cursor) data;
        throw null;
    }

    @Override
    public final void onLoaderReset() {
        throw null;
    }
}
