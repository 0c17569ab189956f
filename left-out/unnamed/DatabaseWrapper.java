/*
 * Thin wrapper around an Android SQLiteDatabase that passes transaction, statement, query and
 * lifecycle calls to the one database it holds. Queries go through queryWithArgs, which builds a
 * cursor factory from the query object. Compiled statements come back wrapped in StatementWrapper.
 * Transaction calls pass straight through, so callers must keep SQLite's order: begin, mark
 * successful, then end.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

public final class DatabaseWrapper implements Closeable {

   public static final DatabaseCompanion FACTORY = new DatabaseCompanion(0);
   /**
    * The order matches SQLiteDatabase's conflict constants CONFLICT_NONE through CONFLICT_REPLACE,
    * 0 to 5, so one of those values indexes its clause text. Index 0 is the empty suffix.
    */
   public static final String[] CONFLICT_SUFFIXES = new String[]{"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
   public static final String[] NO_ARGS = new String[]{};
   public static final Object PUBLISHED_A = LazyValues.lazy(LazyMode.PUBLICATION, new DependencyProvider(25));
   public static final Object PUBLISHED_B = LazyValues.lazy(LazyMode.PUBLICATION, new DependencyProvider(26));
   public final SQLiteDatabase database;

   public DatabaseWrapper(SQLiteDatabase delegate2) {
      this.database = delegate2;
   }

   public final void beginTransaction() {
      this.database.beginTransaction();
   }

   public final void beginTransactionNonExclusive() {
      this.database.beginTransactionNonExclusive();
   }

   public final StatementWrapper compileStatement(String sql) {
      return new StatementWrapper(this.database.compileStatement(sql));
   }

   public final void endTransaction() {
      this.database.endTransaction();
   }

   public final void execSql(String sql) {
      this.database.execSQL(sql);
   }

   public final boolean inTransaction() {
      return this.database.inTransaction();
   }

   public final boolean isOpen() {
      return this.database.isOpen();
   }

   public final boolean isWriteAheadLoggingEnabled() {
      return this.database.isWriteAheadLoggingEnabled();
   }

   public final Cursor queryWithArgs(SqlQuery query) {
      DispatchLambda3 factoryHelper = new DispatchLambda3(1, query);
      // SQLite calls this factory to create the cursor, so the helper holding the query takes part
      // when the cursor is built.
      SQLiteDatabase.CursorFactory factory = factoryHelper::invoke;
      String sql = query.getSql();
      String[] args = NO_ARGS;
      // The last argument is the editTable, and null means no editable table is named.
      return this.database.rawQueryWithFactory(factory, sql, args, (String)null);
   }

   public final Cursor rawQuery(String query) {
      // Plain SQL text is wrapped as a query with null arguments and goes through the same factory
      // path as queryWithArgs.
      RawSqlQuery sqlQuery = new RawSqlQuery(query, null);
      return this.queryWithArgs(sqlQuery);
   }

   public final void setTransactionSuccessful() {
      this.database.setTransactionSuccessful();
   }

   public final void close() {
      this.database.close();
   }

   public final void insertOrReplace(Object[] bindArgs) {
      String sql = "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)";
      // bindArgs are bound to the statement's parameters in order, key then long_value. A row that
      // conflicts on a unique constraint is replaced, not rejected.
      this.database.execSQL(sql, bindArgs);
   }
}
