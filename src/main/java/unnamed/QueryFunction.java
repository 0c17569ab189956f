/*
 * Runs one read through a given SQLiteConnection: each branch prepares sql, lets the mapper's
 * binding function fill the placeholders, steps once and closes the statement in finally. Cases 0,
 * 2, 4 and 6 map the first row to an account, key, tag or template entity, or return null when
 * there is no row. Cases 1, 3, 5 and default read column 0 of the first row as a long, or 0 when
 * there is no row, and return it boxed. Any failure, checked or not, leaves through rethrow$
 * unchanged.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Runs a query, binds it with the mapper and reads the first row.
 */
public final class QueryFunction implements Function1 {
   public final int caseId;
   public final String sql;
   public final RoomRawQuery mapper;

   public QueryFunction(String sql, RoomRawQuery mapper, int caseId) {
      this.caseId = caseId;
      this.sql = sql;
      this.mapper = mapper;
   }

   public QueryFunction(String sql, RoomRawQuery mapper, Object dao, int caseId) {
      this.caseId = caseId;
      this.sql = sql;
      this.mapper = mapper;
   }

    @Override
   public final Object invoke(Object value) {
       try {
           long count;
           switch (this.caseId) {
               case 0:
                   {
                       // A new statement is prepared on every call, so the same function can run
                       // again on another connection.
                       SQLiteStatement stmt = ((SQLiteConnection) value).prepare(this.sql);
                       try {
                           // Parameters must be bound before step, since step runs the query with
                           // whatever is bound at that point.
                           this.mapper.getBindingFunction().invoke(stmt);
                           // Only the first row is mapped; further rows are never read.
                           return stmt.step() ? AccountDao_Impl.entityFromCursor(stmt) : null;
                       } finally {
                           stmt.close();
                       }
                   }
               case 1:
                   {
                       SQLiteStatement stmt = ((SQLiteConnection) value).prepare(this.sql);
                       try {
                           this.mapper.getBindingFunction().invoke(stmt);
                           // An empty result gives 0 rather than null, so a query with no rows
                           // reads the same as a count of 0.
                           count = stmt.step() ? stmt.getLong(0) : 0L;
                       } finally {
                           // finally closes the statement whether binding, stepping or reading
                           // throws.
                           stmt.close();
                       }
                       break;
                   }
               case 2:
                   {
                       SQLiteStatement stmt = ((SQLiteConnection) value).prepare(this.sql);
                       try {
                           this.mapper.getBindingFunction().invoke(stmt);
                           return stmt.step() ? KeyDao.readKey(stmt) : null;
                       } finally {
                           stmt.close();
                       }
                   }
               case 3:
                   {
                       SQLiteStatement stmt = ((SQLiteConnection) value).prepare(this.sql);
                       try {
                           this.mapper.getBindingFunction().invoke(stmt);
                           count = stmt.step() ? stmt.getLong(0) : 0L;
                       } finally {
                           stmt.close();
                       }
                       break;
                   }
               case 4:
                   {
                       SQLiteStatement stmt = ((SQLiteConnection) value).prepare(this.sql);
                       try {
                           this.mapper.getBindingFunction().invoke(stmt);
                           return stmt.step() ? TagDao.fromCursor(stmt) : null;
                       } finally {
                           stmt.close();
                       }
                   }
               case 5:
                   {
                       SQLiteStatement stmt = ((SQLiteConnection) value).prepare(this.sql);
                       try {
                           this.mapper.getBindingFunction().invoke(stmt);
                           count = stmt.step() ? stmt.getLong(0) : 0L;
                       } finally {
                           stmt.close();
                       }
                       break;
                   }
               case 6:
                   {
                       SQLiteStatement stmt = ((SQLiteConnection) value).prepare(this.sql);
                       try {
                           this.mapper.getBindingFunction().invoke(stmt);
                           return stmt.step() ? TemplateDao.readTemplateEntity(stmt) : null;
                       } finally {
                           stmt.close();
                       }
                   }
               // Any caseId other than 0 to 6 lands here and returns a count like cases 1, 3 and
               // 5.
               default:
                   {
                       SQLiteStatement stmt = ((SQLiteConnection) value).prepare(this.sql);
                       try {
                           this.mapper.getBindingFunction().invoke(stmt);
                           count = stmt.step() ? stmt.getLong(0) : 0L;
                       } finally {
                           stmt.close();
                       }
                       break;
                   }
           }
           // The count is boxed to a Long because invoke returns Object.
           return count;
       } catch (Throwable throwable) {
           throw rethrow$(throwable);
       }
   }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the caught throwable is thrown as it is and this
        // method never returns normally.
        throw (T) throwable;
    }
}
