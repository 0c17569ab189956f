/*
 * Binds an AccountEntity to the 13 placeholders of the INSERT in createQuery. Each bind index must
 * match the position of its column in that list, from name at 1 to update_time at 13.
 */
package unnamed;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AccountInsertAdapter extends EntityInsertAdapter {
  @Override
  public final void bind(SQLiteStatement sqlStatement, Object obj) {
    AccountEntity accountEntity = (AccountEntity) obj;
    // A null string is bound as SQL NULL; any other value is bound as text, and the same pattern
    // repeats for indexes 1 to 7.
    String str = accountEntity.name;
    if (str == null) {
      sqlStatement.bindNull(1);
    } else {
      sqlStatement.bindText(1, str);
    }
    String str2 = accountEntity.desc;
    if (str2 == null) {
      sqlStatement.bindNull(2);
    } else {
      sqlStatement.bindText(2, str2);
    }
    // Primitive fields have no null case and bind as longs, with int values widened.
    sqlStatement.bindLong(3, accountEntity.type);
    String str3 = accountEntity.extra;
    if (str3 == null) {
      sqlStatement.bindNull(4);
    } else {
      sqlStatement.bindText(4, str3);
    }
    String str4 = accountEntity.info;
    if (str4 == null) {
      sqlStatement.bindNull(5);
    } else {
      sqlStatement.bindText(5, str4);
    }
    String str5 = accountEntity.login;
    if (str5 == null) {
      sqlStatement.bindNull(6);
    } else {
      sqlStatement.bindText(6, str5);
    }
    String str6 = accountEntity.crypto;
    if (str6 == null) {
      sqlStatement.bindNull(7);
    } else {
      sqlStatement.bindText(7, str6);
    }
    // Placeholder 8 is wrapped in nullif(?, 0) in createQuery, so an id of 0 is inserted as NULL
    // while an id of 42 is inserted as 42.
    sqlStatement.bindLong(8, accountEntity.id);
    sqlStatement.bindLong(9, accountEntity.uuid);
    sqlStatement.bindLong(10, accountEntity.status);
    sqlStatement.bindLong(11, accountEntity.version);
    sqlStatement.bindLong(12, accountEntity.createTime);
    sqlStatement.bindLong(13, accountEntity.updateTime);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint conflict abort this statement rather than replace the existing
    // row.
    return "INSERT OR ABORT INTO `account` (`name`,`desc`,`type`,`extra`,`info`,`login`,`crypto`,`id`,`uuid`,`status`,`version`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?)";
  }
}
