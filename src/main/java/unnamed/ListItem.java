package unnamed;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

/**
 * One key of the import list: what a CSV row holds, and the key of the vault it replaces (null
 * when it is a new key).
 */
public final class ListItem {
    public final KeyItem item;
    public final KeyEntity target;

    public ListItem(KeyItem item, KeyEntity target) {
        this.item = item;
        this.target = target;
    }
}
