/*
 * A Room migration from schema version 3 to 4 that adds a text column named crypto to the account
 * table. Existing rows hold null there.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddCryptoColumnMigration extends Migration {
    public AddCryptoColumnMigration() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE account ADD COLUMN crypto TEXT");
    }
}
