package unnamed;

import android.database.Cursor;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.database.table.AccountEntity;

/**
 * DAO for the `account` table. Reads pass (true, false) to CoroutineUtils.execute and writes pass
 * (false, true).
 */
public final class AccountDao2 extends AccountDao {
  public static final NonInstantiable2 defaultHelper = new NonInstantiable2(0);
  public final AppDatabase database;
  public final AccountInsertAdapter insertAdapter;
  public final AccountDeleteStatement updateAdapter;
  public final AccountUpdater deleteAdapter;

  public AccountDao2(AppDatabase appDatabase) {
    this.database = appDatabase;
    this.insertAdapter = new AccountInsertAdapter();
    this.updateAdapter = new AccountDeleteStatement();
    this.deleteAdapter = new AccountUpdater();
  }

  /**
   * Maps the current row by column name, so a query may select any subset of columns in any order.
   * A column missing from the result (index -1) leaves that field at its AccountEntity default.
   */
  public static AccountEntity entityFromCursor(SqlStatement sqlStatement) {
    int indexOf = ColumnIndexes.indexOf(sqlStatement, "name");
    int indexOf2 = ColumnIndexes.indexOf(sqlStatement, "desc");
    int indexOf3 = ColumnIndexes.indexOf(sqlStatement, "type");
    int indexOf4 = ColumnIndexes.indexOf(sqlStatement, "extra");
    int indexOf5 = ColumnIndexes.indexOf(sqlStatement, "info");
    int indexOf6 = ColumnIndexes.indexOf(sqlStatement, "login");
    int indexOf7 = ColumnIndexes.indexOf(sqlStatement, "crypto");
    int indexOf8 = ColumnIndexes.indexOf(sqlStatement, "id");
    int indexOf9 = ColumnIndexes.indexOf(sqlStatement, "uuid");
    int indexOf10 = ColumnIndexes.indexOf(sqlStatement, "status");
    int indexOf11 = ColumnIndexes.indexOf(sqlStatement, "version");
    int indexOf12 = ColumnIndexes.indexOf(sqlStatement, "create_time");
    int indexOf13 = ColumnIndexes.indexOf(sqlStatement, "update_time");
    AccountEntity accountEntity = new AccountEntity();
    if (indexOf != -1) {
      // A NULL text column becomes a null field.
      if (sqlStatement.isNull(indexOf)) {
        accountEntity.name = null;
      } else {
        accountEntity.name = sqlStatement.getString(indexOf);
      }
    }
    if (indexOf2 != -1) {
      if (sqlStatement.isNull(indexOf2)) {
        accountEntity.desc = null;
      } else {
        accountEntity.desc = sqlStatement.getString(indexOf2);
      }
    }
    if (indexOf3 != -1) {
      // type, status and version are read as long and narrowed to int, so values outside the int
      // range wrap.
      accountEntity.type = (int) sqlStatement.getLong(indexOf3);
    }
    if (indexOf4 != -1) {
      if (sqlStatement.isNull(indexOf4)) {
        accountEntity.extra = null;
      } else {
        accountEntity.extra = sqlStatement.getString(indexOf4);
      }
    }
    if (indexOf5 != -1) {
      if (sqlStatement.isNull(indexOf5)) {
        accountEntity.info = null;
      } else {
        accountEntity.info = sqlStatement.getString(indexOf5);
      }
    }
    if (indexOf6 != -1) {
      if (sqlStatement.isNull(indexOf6)) {
        accountEntity.login = null;
      } else {
        accountEntity.login = sqlStatement.getString(indexOf6);
      }
    }
    if (indexOf7 != -1) {
      if (sqlStatement.isNull(indexOf7)) {
        accountEntity.crypto = null;
      } else {
        accountEntity.crypto = sqlStatement.getString(indexOf7);
      }
    }
    if (indexOf8 != -1) {
      // Integer columns get no isNull check, unlike the text columns.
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

  /**
   * Throws ClassCastException if the sync entity is not an AccountEntity.
   */
  @Override
  public final void insertFromSync(SyncEntity syncEntity) {
    AccountEntity accountEntity = (AccountEntity) syncEntity;
    // The write calls differ only in this last argument: 0 for insert, 1 for deleteSynced, 2 for
    // insertFromSync and 3 for insertFromSyncForId. Each method must keep its own value.
    AccountWriteFunction accountWriteFunction = new AccountWriteFunction(this, accountEntity, 2);
    CoroutineUtils.execute(this.database, false, true, accountWriteFunction);
  }

  @Override
  public final long insertFromSyncForId(SyncEntity syncEntity) {
    AccountEntity accountEntity = (AccountEntity) syncEntity;
    AccountWriteFunction accountWriteFunction = new AccountWriteFunction(this, accountEntity, 3);
    // The result is unboxed through Number, so the write function must return a boxed numeric
    // value.
    return ((Number) CoroutineUtils.execute(this.database, false, true, accountWriteFunction))
        .longValue();
  }

  @Override
  public final SyncEntity findByKey(SimpleQuery simpleQuery) {
    // getClass() throws NullPointerException here if CACHE_LOCK is null, before any query is
    // built.
    PreparedStatementCache.CACHE_LOCK.getClass();
    SqlQuery query = CacheLock.acquire(simpleQuery).createQuery();
    String sql = (String) query.sql;
    AccountQueryFunction1 accountQueryFunction1 = new AccountQueryFunction1(sql, query, this, 0);
    return (AccountEntity) CoroutineUtils.execute(this.database, true, false, accountQueryFunction1);
  }

  @Override
  public final Cursor rawQuery(SimpleQuery simpleQuery) {
    int i = AppDatabase.flags;
    return this.database.query(simpleQuery);
  }

  @Override
  public final long countMatching(SimpleQuery simpleQuery) {
    PreparedStatementCache.CACHE_LOCK.getClass();
    SqlQuery query = CacheLock.acquire(simpleQuery).createQuery();
    String sql = (String) query.sql;
    // Unlike findByKey, the count function is built without the DAO; only the query and mode 1 are
    // passed.
    AccountQueryFunction1 accountQueryFunction1 = new AccountQueryFunction1(sql, query, 1);
    return ((Number) CoroutineUtils.execute(this.database, true, false, accountQueryFunction1))
        .longValue();
  }

  @Override
  public final void insert(AccountEntity accountEntity) {
    AccountWriteFunction accountWriteFunction = new AccountWriteFunction(this, accountEntity, 0);
    CoroutineUtils.execute(this.database, false, true, accountWriteFunction);
  }

  @Override
  public final void deleteSynced(SyncEntity syncEntity) {
    AccountEntity accountEntity = (AccountEntity) syncEntity;
    AccountWriteFunction accountWriteFunction = new AccountWriteFunction(this, accountEntity, 1);
    CoroutineUtils.execute(this.database, false, true, accountWriteFunction);
  }

  @Override
  public final AccountEntity queryAccount() {
    // Takes no query argument, so the SQL it runs is fixed inside AccountQueryFunction.
    AccountQueryFunction accountQueryFunction = new AccountQueryFunction(0);
    return (AccountEntity)
        CoroutineUtils.execute(this.database, true, false, accountQueryFunction);
  }
}
