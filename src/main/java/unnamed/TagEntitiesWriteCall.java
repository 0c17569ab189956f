/*
 * Runs a batch write of tags on the SQLiteConnection passed to invoke, choosing by caseId between
 * the DAO's upsert adapter and its update adapter.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import app.dalsatix.passstore.model.database.table.TagEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagEntitiesWriteCall implements Function1 {
    /**
     * 0 inserts, replacing rows with the same id; any other id updates.
     */
    public final int caseId;
    public final TagDao dao;
    public final TagEntity[] entities;

    public TagEntitiesWriteCall(TagDao dao, TagEntity[] entities, int caseId) {
        this.caseId = caseId;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object value) {
        // The single argument is the connection the whole batch is written through.
        SQLiteConnection connection = (SQLiteConnection) value;
        if (caseId == 0) {
            dao.upsertAdapter.insert(connection, (Object[]) entities);
        } else {
            dao.updateAdapter.handleMultiple(connection, (Object[]) entities);
        }
        // Neither path yields a value, so the Kotlin Unit is returned.
        return Unit.INSTANCE;
    }
}
