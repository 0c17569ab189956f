package unnamed;

import app.dalsatix.passstore.model.database.table.TagEntity;

/**
 * The tag a key list filters by changed; a null tag means all keys.
 */
public final class TagFilterEvent {
    public final TagEntity tag;

    public TagFilterEvent(TagEntity tag) {
        this.tag = tag;
    }
}
