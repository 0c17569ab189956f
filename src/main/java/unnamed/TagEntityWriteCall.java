/*
 * Runs one tag write on the SQLiteConnection given to invoke, picking the DAO's insertion,
 * deletion or update adapter by caseId.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import app.dalsatix.passstore.model.database.table.TagEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagEntityWriteCall implements Function1 {
    /**
     * 0 inserts and returns the new id, 1 deletes, 2 updates.
     */
    public final int caseId;
    public final TagDao dao;
    public final TagEntity entity;

    public TagEntityWriteCall(TagDao dao, TagEntity entity, int caseId) {
        this.caseId = caseId;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object value) {
        SQLiteConnection connection = (SQLiteConnection) value;
        switch (caseId) {
            case 0:
                // The insert's new row id becomes the result; the other cases return Unit.
                return dao.insertionAdapter.insertAndReturnId(connection, entity);
            case 1:
                dao.deletionAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            // Every caseId other than 0 and 1 lands here, so an unknown value updates.
            default:
                dao.updateAdapter.handle(connection, entity);
                return Unit.INSTANCE;
        }
    }
}
