package unnamed;

public final class AddCryptoColumnMigration extends Migration {
    public AddCryptoColumnMigration() {
        // Upgrades schema version 3 to 4; existing account rows get a NULL crypto value.
        super(3, 4);
    }

    @Override
    public final void migrate(DatabaseWrapper database) {
        database.execSql("ALTER TABLE account ADD COLUMN crypto TEXT");
    }
}
