/*
 * Moves the schema from version 22 to 23 by adding a nullable trace_tag text column to WorkSpec.
 */
package unnamed;

public final class WorkSpecTraceTagMigration extends SchemaMigration {
    public WorkSpecTraceTagMigration() {
        super(22, 23);
    }

    @Override
    public final void migrate(DatabaseWrapper database) {
        database.execSql("ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL");
    }
}
