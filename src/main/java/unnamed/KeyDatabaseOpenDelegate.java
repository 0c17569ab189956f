/*
 * Room open delegate for the key database at schema version 5. It creates the six entity tables
 * and Room's master table, drops the entity tables, and checks that each table on disk matches the
 * expected column layout. createAllTables and onValidateSchema describe the same schema twice,
 * once as SQL and once as TableInfo.Column entries. onValidateSchema checks the tables in a fixed
 * order and stops at the first mismatch. onOpen hands the connection to the database so that its
 * invalidation tracker gets set up.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.dalsatix.passstore.model.database.KeyDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Every hook receives a SQLite connection and works only through it; the one field kept is the
 * database used by onOpen.
 */
public final class KeyDatabaseOpenDelegate extends RoomOpenDelegate {
    public final KeyDatabase_Impl database;

    public KeyDatabaseOpenDelegate(KeyDatabase_Impl impl) {
        // The first identity string is the same value that createAllTables writes into
        // room_master_table, so the two must stay equal.
        super(5, "51ce094c5b4117e530b0c558a7ffa4f0", "921c984894361a315fd783ffcd0c2286");
        this.database = impl;
    }

    /**
     * Every statement uses CREATE TABLE IF NOT EXISTS, so a table that already exists keeps its
     * columns and rows unchanged, even if its layout differs from this SQL.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Each table's columns, types, NOT NULL flags and defaults must match the TableInfo.Column
        // entries in onValidateSchema. Otherwise validation fails with an Expected/Found message.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `account` (`name` TEXT, `desc` TEXT, `type` INTEGER NOT NULL, `extra` TEXT, `info` TEXT, `login` TEXT, `crypto` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // vault_data, tag_data and template_data share one layout: a nullable details TEXT column,
        // then the columns id, uuid, status, version, create_time and update_time that every table
        // here ends with.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vault_data` (`details` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // DEFAULT 0 on disable_autofill is mirrored by the "0" default in the key_data TableInfo.Column.
        // Edit both together.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `key_data` (`template_id` TEXT, `recycled` INTEGER NOT NULL, `disable_autofill` INTEGER NOT NULL DEFAULT 0, `overview` TEXT, `details` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // Same layout as vault_data; only the table name differs.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tag_data` (`details` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `template_data` (`details` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // log_data is account without name, login and crypto: desc, type, extra and info, then the
        // shared trailing columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `log_data` (`desc` TEXT, `type` INTEGER NOT NULL, `extra` TEXT, `info` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // room_master_table is created after the entity tables and is not among the tables removed
        // in dropAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row for that primary key, so running this again overwrites
        // the stored hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51ce094c5b4117e530b0c558a7ffa4f0')");
    }

    /**
     * Drops the six entity tables in creation order; with IF EXISTS a missing table is skipped
     * instead of raising an error, and room_master_table stays.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `account`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vault_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `key_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tag_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `template_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `log_data`");
    }

    /**
     * No extra work is done before migrations run.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    /**
     * Nor after they finish.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * The delegate only passes the open connection to the database's initInvalidationTracker and
     * does nothing else on open.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        database.initInvalidationTracker(connection);
    }

    /**
     * For each table it builds an expected TableInfo from Column entries, reads the live table
     * with TableInfo.read and compares the two with equals. The first table that differs returns a
     * failed result, and the tables after it are not checked. The order is account, vault_data,
     * key_data, tag_data, template_data, log_data, matching createAllTables.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // TableInfo.Column arguments are name, SQL type, NOT NULL flag, primary key position, default
        // value and a trailing 1. The position is 1 only for id, and every column carries the
        // trailing 1.
        Map accountColumns = new LinkedHashMap<>();
        // Example: `name` TEXT without NOT NULL becomes ("name", "TEXT", false, 0, null, 1), while
        // `type` INTEGER NOT NULL becomes ("type", "INTEGER", true, 0, null, 1).
        accountColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        accountColumns.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        accountColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        accountColumns.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        accountColumns.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        accountColumns.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, 1));
        accountColumns.put("crypto", new TableInfo.Column("crypto", "TEXT", false, 0, null, 1));
        // `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL maps to notNull true and position 1;
        // AUTOINCREMENT has no argument of its own here.
        accountColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        accountColumns.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 0, null, 1));
        accountColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        accountColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        accountColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        accountColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        // Foreign keys and indices are declared as empty sets; adding an index or foreign key in
        // createAllTables needs a matching entry here so the comparison still holds.
        LinkedHashSet accountForeignKeys = new LinkedHashSet<>();
        LinkedHashSet accountIndices = new LinkedHashSet<>();
        TableInfo expectedAccount = new TableInfo("account", accountColumns, accountForeignKeys, accountIndices);
        // read describes the table as it currently exists on this connection, which is what the
        // expected layout is compared against.
        TableInfo foundAccount = TableInfo.read(connection, "account");
        if (!expectedAccount.equals(foundAccount)) {
            // The message names the table and its entity class, then prints Expected and Found on
            // separate lines, so a mismatch shows both layouts.
            return new RoomOpenDelegate.ValidationResult(false, "account(app.dalsatix.passstore.model.database.table.AccountEntity).\n Expected:\n" + expectedAccount + "\n Found:\n" + foundAccount);
        }
        // LinkedHashMap keeps insertion order, so a printed Expected layout lists columns in the
        // same order as the CREATE TABLE statement.
        Map vaultColumns = new LinkedHashMap<>();
        vaultColumns.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        vaultColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        vaultColumns.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 0, null, 1));
        vaultColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        vaultColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        vaultColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        vaultColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        LinkedHashSet vaultForeignKeys = new LinkedHashSet<>();
        LinkedHashSet vaultIndices = new LinkedHashSet<>();
        TableInfo expectedVault = new TableInfo("vault_data", vaultColumns, vaultForeignKeys, vaultIndices);
        TableInfo foundVault = TableInfo.read(connection, "vault_data");
        if (!expectedVault.equals(foundVault)) {
            return new RoomOpenDelegate.ValidationResult(false, "vault_data(app.dalsatix.passstore.model.database.table.VaultEntity).\n Expected:\n" + expectedVault + "\n Found:\n" + foundVault);
        }
        // key_data holds the only column with a SQL default across all six tables, so it has the
        // only Column whose default argument is not null.
        Map keyColumns = new LinkedHashMap<>();
        keyColumns.put("template_id", new TableInfo.Column("template_id", "TEXT", false, 0, null, 1));
        // recycled is NOT NULL but has no DEFAULT, unlike disable_autofill, so its default
        // argument stays null.
        keyColumns.put("recycled", new TableInfo.Column("recycled", "INTEGER", true, 0, null, 1));
        keyColumns.put("disable_autofill", new TableInfo.Column("disable_autofill", "INTEGER", true, 0, "0", 1));
        keyColumns.put("overview", new TableInfo.Column("overview", "TEXT", false, 0, null, 1));
        keyColumns.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        keyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        keyColumns.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 0, null, 1));
        keyColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        keyColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        keyColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        keyColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        LinkedHashSet keyForeignKeys = new LinkedHashSet<>();
        LinkedHashSet keyIndices = new LinkedHashSet<>();
        TableInfo expectedKey = new TableInfo("key_data", keyColumns, keyForeignKeys, keyIndices);
        TableInfo foundKey = TableInfo.read(connection, "key_data");
        if (!expectedKey.equals(foundKey)) {
            return new RoomOpenDelegate.ValidationResult(false, "key_data(app.dalsatix.passstore.model.database.table.KeyEntity).\n Expected:\n" + expectedKey + "\n Found:\n" + foundKey);
        }
        // tag_data uses the same column set as vault_data; only the table name and the entity
        // named in the message differ.
        Map tagColumns = new LinkedHashMap<>();
        tagColumns.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        tagColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        tagColumns.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 0, null, 1));
        tagColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        tagColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        tagColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        tagColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        LinkedHashSet tagForeignKeys = new LinkedHashSet<>();
        LinkedHashSet tagIndices = new LinkedHashSet<>();
        TableInfo expectedTag = new TableInfo("tag_data", tagColumns, tagForeignKeys, tagIndices);
        TableInfo foundTag = TableInfo.read(connection, "tag_data");
        if (!expectedTag.equals(foundTag)) {
            return new RoomOpenDelegate.ValidationResult(false, "tag_data(app.dalsatix.passstore.model.database.table.TagEntity).\n Expected:\n" + expectedTag + "\n Found:\n" + foundTag);
        }
        // template_data repeats that layout once more.
        Map templateColumns = new LinkedHashMap<>();
        templateColumns.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        templateColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        templateColumns.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 0, null, 1));
        templateColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        templateColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        templateColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        templateColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        LinkedHashSet templateForeignKeys = new LinkedHashSet<>();
        LinkedHashSet templateIndices = new LinkedHashSet<>();
        TableInfo expectedTemplate = new TableInfo("template_data", templateColumns, templateForeignKeys, templateIndices);
        TableInfo foundTemplate = TableInfo.read(connection, "template_data");
        if (!expectedTemplate.equals(foundTemplate)) {
            return new RoomOpenDelegate.ValidationResult(false, "template_data(app.dalsatix.passstore.model.database.table.TemplateEntity).\n Expected:\n" + expectedTemplate + "\n Found:\n" + foundTemplate);
        }
        // log_data mirrors its CREATE TABLE column for column: four leading columns, with only
        // type NOT NULL, then the shared trailing columns.
        Map logColumns = new LinkedHashMap<>();
        logColumns.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        logColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        logColumns.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        logColumns.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        logColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        logColumns.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 0, null, 1));
        logColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        logColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        logColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        logColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        LinkedHashSet logForeignKeys = new LinkedHashSet<>();
        LinkedHashSet logIndices = new LinkedHashSet<>();
        TableInfo expectedLog = new TableInfo("log_data", logColumns, logForeignKeys, logIndices);
        TableInfo foundLog = TableInfo.read(connection, "log_data");
        if (!expectedLog.equals(foundLog)) {
            return new RoomOpenDelegate.ValidationResult(false, "log_data(app.dalsatix.passstore.model.database.table.LogEntity).\n Expected:\n" + expectedLog + "\n Found:\n" + foundLog);
        }
        // Reached only when all six tables compare equal; a successful result carries a null
        // message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    /**
     * Asks DBUtil to drop FTS sync triggers on the connection; createAllTables declares no FTS
     * table.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }
}
