package unnamed;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves the chosen keys of an import in one transaction, each encrypted under the master key: a
 * new key for each row, or the replaced key with the row's password (the old one goes to its
 * history), notes, site and code. The keys are then read again for the lists. Returns how many
 * were saved. Runs on an io thread with the vault unlocked.
 */
public final class ImportTask implements Callable<Integer> {
    public final List<ListItem> items;

    public ImportTask(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public Integer call() {
        KeyDatabase database = DatabaseProvider.getDatabase();
        database.runInTransaction(() -> {
            for (ListItem listItem : items) {
                KeyItem row = listItem.item;
                KeyEntity entity = listItem.target;
                if (entity == null) {
                    entity = new KeyEntity();
                    entity.setBean(row);
                } else {
                    KeyItem bean = entity.getBean();
                    bean.setPassword(row.password);
                    if (row.desc != null) {
                        bean.desc = row.desc;
                    }
                    if (row.twoStepCode != null) {
                        bean.twoStepCode = row.twoStepCode;
                    }
                    if (row.domains != null) {
                        if (bean.domains == null) {
                            bean.domains = new ArrayList<>();
                        }
                        if (!bean.domains.contains(row.domains.get(0))) {
                            bean.domains.add(row.domains.get(0));
                        }
                    }
                }
                database.keyDao().save(entity);
            }
        });
        AccountStateHolder.accountState.settings.loadKeys(true);
        return items.size();
    }
}
