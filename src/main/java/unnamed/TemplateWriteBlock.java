/*
 * Runs one write of a TemplateEntity on the open SQLiteConnection it is invoked with, and caseId
 * picks which of the dao's three adapters handles it.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import app.dalsatix.passstore.model.database.table.TemplateEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateWriteBlock implements Function1 {
    /**
     * 0 updates, 1 deletes, 2 inserts and returns the new id.
     */
    public final int caseId;
    public final TemplateDao dao;
    public final TemplateEntity entity;

    public TemplateWriteBlock(TemplateDao dao, TemplateEntity entity, int caseId) {
        this.caseId = caseId;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object value) {
        SQLiteConnection connection = (SQLiteConnection) value;
        // Cases 0 and 1 return Unit because nothing comes back. Any caseId other than 0 or 1, not
        // only 2, takes the insert path and returns what insertAndReturnId gives.
        switch (caseId) {
            case 0:
                dao.syncAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            case 1:
                dao.cursorAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            default:
                return dao.entityAdapter.insertAndReturnId(connection, entity);
        }
    }
}
