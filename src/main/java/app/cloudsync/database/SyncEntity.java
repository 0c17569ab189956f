package app.cloudsync.database;

import java.util.Random;

/**
 * A row that takes part in sync: the columns every synced table shares. status 2 marks a row as
 * deleted.
 */
public abstract class SyncEntity {
    public static final int STATUS_DELETED = 2;

    public long id;
    public long uuid;
    public int status;
    public int version;
    public long createTime;
    public long updateTime;

    public final boolean isActive() {
        return status != STATUS_DELETED;
    }

    /**
     * Marks the row as changed now. A new row gets its uuid (milliseconds times 100 plus a random
     * 0 to 99) and its create time here.
     */
    public void touch() {
        long now = System.currentTimeMillis();
        if (uuid == 0L) {
            uuid = now * 100 + new Random().nextInt(100);
        }
        if (createTime == 0L) {
            createTime = now;
        }
        updateTime = now;
    }
}
