/*
 * Schema migration from version 17 to 18 that adds two non-null integer columns to WorkSpec.
 */
package unnamed;

public final class Migration17To18 extends SchemaMigration {

    /* ----------------------------------- Function ----------------------------------- */

    @Override
    public final void migrate(DatabaseWrapper database) {
        // The default 9223372036854775807 is Long.MAX_VALUE, so existing rows get the largest
        // long.
        database.execSql("ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
        database.execSql("ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
    }

    /* ----------------------------------- Inner ----------------------------------- */

    public Migration17To18() {
        super(17, 18);
    }

}
