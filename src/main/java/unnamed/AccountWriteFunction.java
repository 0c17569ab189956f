/*
 * Runs one write on an account entity through a given SQLiteConnection, picked by caseId: insert,
 * delete, update, or insert returning the new row id. The dao supplies the adapters, and the
 * entity is fixed at construction, so each instance always writes the same entity the same way.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.dalsatix.passstore.model.database.table.AccountEntity;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

public final class AccountWriteFunction implements Function1 {
   public final int caseId;
   public final AccountDao_Impl dao;
   public final AccountEntity entity;

   public AccountWriteFunction(AccountDao_Impl dao, AccountEntity entity, int caseId) {
      this.caseId = caseId;
      this.dao = dao;
      this.entity = entity;
   }

    @Override
   public final Object invoke(Object value) {
       switch (this.caseId) {
           case 0:
               AccountEntity entity0 = this.entity;
               SQLiteConnection connection0 = (SQLiteConnection) value;
               AccountInsertAdapter insertAdapter = this.dao.insertAdapter;
               insertAdapter.getClass();
               // nullif turns an id of 0 into NULL, so an entity whose id is 0 is inserted with a
               // NULL id; OR ABORT makes a constraint conflict fail the statement.
               SQLiteStatement stmt = connection0.prepare("INSERT OR ABORT INTO `account` (`name`,`desc`,`type`,`extra`,`info`,`login`,`crypto`,`id`,`uuid`,`status`,`version`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?)");
               try {
                   insertAdapter.bind(stmt, entity0);
                   stmt.step();
               } catch (Throwable e) {
                   // close the statement with the failure as cause, then rethrow
                   try {
                       throw e;
                   } finally {
                       AutoCloseableKt.closeFinally(stmt, e);
                   }
               }
               // On success the statement is closed with no cause.
               AutoCloseableKt.closeFinally(stmt, null);
               return Unit.INSTANCE;
           case 1:
               SQLiteConnection connection1 = (SQLiteConnection) value;
               this.dao.deleteAdapter.handle(connection1, this.entity);
               return Unit.INSTANCE;
           case 2:
               SQLiteConnection connection2 = (SQLiteConnection) value;
               this.dao.updateAdapter.handle(connection2, this.entity);
               return Unit.INSTANCE;
           // Any caseId other than 0 to 2 inserts and returns the id given back by
           // insertAndReturnId.
           default:
               SQLiteConnection connection3 = (SQLiteConnection) value;
               return this.dao.insertAdapter.insertAndReturnId(connection3, this.entity);
       }
   }
}
