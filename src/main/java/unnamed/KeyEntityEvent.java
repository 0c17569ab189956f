package unnamed;

import app.dalsatix.passstore.model.database.table.KeyEntity;

/**
 * Posted on the event bus when a key was created, changed, archived or deleted.
 */
public final class KeyEntityEvent {
    public final KeyEntity key;

    public KeyEntityEvent(KeyEntity key) {
        this.key = key;
    }
}
