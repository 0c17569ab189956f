/*
 * Runs the account table's Room operations. Each write wraps the entity in an
 * AccountWriteFunction, and each read wraps a copied RoomRawQuery in a QueryFunction. The function
 * runs on the shared database through DBUtil.performBlocking, and each method casts the return
 * value to its result type. entityFromCursor turns one result row into an AccountEntity by column
 * name. query is the exception: it hands the caller's query straight to the database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.database.table.AccountEntity;

/**
 * DAO for the `account` table. Reads pass (true, false) to DBUtil.performBlocking and writes pass
 * (false, true).
 */
public final class AccountDao_Impl extends AccountDao {
  public static final NonInstantiable2 defaultHelper = new NonInstantiable2(0);
  /**
   * Shared by every method; all reads and writes go through it.
   */
  public final RoomDatabase database;
  public final AccountInsertAdapter insertAdapter;
  public final AccountUpdater updateAdapter;
  public final AccountDeleteStatement deleteAdapter;

  public AccountDao_Impl(RoomDatabase appDatabase) {
    this.database = appDatabase;
    this.insertAdapter = new AccountInsertAdapter();
    this.updateAdapter = new AccountUpdater();
    this.deleteAdapter = new AccountDeleteStatement();
  }

  /**
   * Looks up each column by name, so it copes with SELECT lists that omit or reorder columns. A
   * column that is missing gives -1, and its field keeps the AccountEntity default. Example: for
   * SELECT name, id, only name and id are set.
   */
  public static AccountEntity entityFromCursor(SQLiteStatement sqlStatement) {
    int indexOf = SQLiteStatementUtil.getColumnIndex(sqlStatement, "name");
    int indexOf2 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "desc");
    int indexOf3 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "type");
    int indexOf4 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "extra");
    int indexOf5 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "info");
    int indexOf6 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "login");
    int indexOf7 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "crypto");
    int indexOf8 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "id");
    int indexOf9 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "uuid");
    int indexOf10 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "status");
    int indexOf11 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "version");
    int indexOf12 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "create_time");
    int indexOf13 = SQLiteStatementUtil.getColumnIndex(sqlStatement, "update_time");
    AccountEntity accountEntity = new AccountEntity();
    // Text columns check isNull first, so SQL NULL becomes a null field.
    if (indexOf != -1) {
      if (sqlStatement.isNull(indexOf)) {
        accountEntity.name = null;
      } else {
        accountEntity.name = sqlStatement.getText(indexOf);
      }
    }
    if (indexOf2 != -1) {
      if (sqlStatement.isNull(indexOf2)) {
        accountEntity.desc = null;
      } else {
        accountEntity.desc = sqlStatement.getText(indexOf2);
      }
    }
    // Numeric columns have no null check, and int fields are narrowed from long by cast, so a
    // stored 4294967297 becomes 1.
    if (indexOf3 != -1) {
      accountEntity.type = (int) sqlStatement.getLong(indexOf3);
    }
    if (indexOf4 != -1) {
      if (sqlStatement.isNull(indexOf4)) {
        accountEntity.extra = null;
      } else {
        accountEntity.extra = sqlStatement.getText(indexOf4);
      }
    }
    if (indexOf5 != -1) {
      if (sqlStatement.isNull(indexOf5)) {
        accountEntity.info = null;
      } else {
        accountEntity.info = sqlStatement.getText(indexOf5);
      }
    }
    if (indexOf6 != -1) {
      if (sqlStatement.isNull(indexOf6)) {
        accountEntity.login = null;
      } else {
        accountEntity.login = sqlStatement.getText(indexOf6);
      }
    }
    if (indexOf7 != -1) {
      if (sqlStatement.isNull(indexOf7)) {
        accountEntity.crypto = null;
      } else {
        accountEntity.crypto = sqlStatement.getText(indexOf7);
      }
    }
    // id, uuid and both timestamps keep the full long.
    if (indexOf8 != -1) {
      accountEntity.id = sqlStatement.getLong(indexOf8);
    }
    if (indexOf9 != -1) {
      accountEntity.uuid = sqlStatement.getLong(indexOf9);
    }
    if (indexOf10 != -1) {
      accountEntity.status = (int) sqlStatement.getLong(indexOf10);
    }
    if (indexOf11 != -1) {
      accountEntity.version = (int) sqlStatement.getLong(indexOf11);
    }
    if (indexOf12 != -1) {
      accountEntity.createTime = sqlStatement.getLong(indexOf12);
    }
    if (indexOf13 != -1) {
      accountEntity.updateTime = sqlStatement.getLong(indexOf13);
    }
    return accountEntity;
  }

  @Override
  public final void update(SyncEntity syncEntity) {
    // The cast throws ClassCastException if the entity is not an AccountEntity.
    AccountEntity accountEntity = (AccountEntity) syncEntity;
    // The write calls differ only in this last argument: 0 for insert, 1 for delete, 2 for
    // update and 3 for insertAndReturnId. Each method must keep its own value.
    AccountWriteFunction accountWriteFunction = new AccountWriteFunction(this, accountEntity, 2);
    DBUtil.performBlocking(this.database, false, true, accountWriteFunction);
  }

  @Override
  public final long insertAndReturnId(SyncEntity syncEntity) {
    AccountEntity accountEntity = (AccountEntity) syncEntity;
    AccountWriteFunction accountWriteFunction = new AccountWriteFunction(this, accountEntity, 3);
    // The write function's result is read as a Number and widened to long.
    return ((Number) DBUtil.performBlocking(this.database, false, true, accountWriteFunction))
        .longValue();
  }

  @Override
  public final SyncEntity find(SupportSQLiteQuery simpleQuery) {
    // Copying turns the caller's SQL and bound arguments into a RoomRawQuery that can run on the
    // blocking path. The result is cast to AccountEntity, and a null result passes through the
    // cast as null.
    RoomRawQuery query = RoomSQLiteQuery.copyFrom(simpleQuery).toRoomRawQuery();
    String sql = query.getSql();
    QueryFunction accountQueryFunction1 = new QueryFunction(sql, query, this, 0);
    return (AccountEntity) DBUtil.performBlocking(this.database, true, false, accountQueryFunction1);
  }

  @Override
  public final Cursor query(SupportSQLiteQuery simpleQuery) {
    return this.database.query(simpleQuery);
  }

  @Override
  public final long count(SupportSQLiteQuery simpleQuery) {
    RoomRawQuery query = RoomSQLiteQuery.copyFrom(simpleQuery).toRoomRawQuery();
    String sql = query.getSql();
    // Differs from find only in the QueryFunction code 1 and in reading the result as a Number;
    // for example, a COUNT(*) returning 5 gives 5L.
    QueryFunction accountQueryFunction1 = new QueryFunction(sql, query, 1);
    return ((Number) DBUtil.performBlocking(this.database, true, false, accountQueryFunction1))
        .longValue();
  }

  @Override
  public final void insert(AccountEntity accountEntity) {
    // Takes AccountEntity directly, so no cast is needed.
    AccountWriteFunction accountWriteFunction = new AccountWriteFunction(this, accountEntity, 0);
    DBUtil.performBlocking(this.database, false, true, accountWriteFunction);
  }

  @Override
  public final void delete(SyncEntity syncEntity) {
    AccountEntity accountEntity = (AccountEntity) syncEntity;
    // The same cast as update applies, so a non-account entity fails before any database work.
    AccountWriteFunction accountWriteFunction = new AccountWriteFunction(this, accountEntity, 1);
    DBUtil.performBlocking(this.database, false, true, accountWriteFunction);
  }

  @Override
  public final AccountEntity queryAccount() {
    // Takes no query argument, so the SQL it runs is fixed here.
    RoomRawQuery query = new RoomRawQuery("SELECT * FROM account");
    // With no WHERE clause, the single entity returned comes from whatever row the code 0 query
    // yields over the whole table.
    QueryFunction accountQueryFunction = new QueryFunction(query.getSql(), query, 0);
    return (AccountEntity)
        DBUtil.performBlocking(this.database, true, false, accountQueryFunction);
  }
}
