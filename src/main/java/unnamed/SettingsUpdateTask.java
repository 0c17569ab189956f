package unnamed;

import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.concurrent.Callable;

/**
 * Writes every key's overview (visible true) or clears it (false), for the visibility setting.
 * kind 1 is this update. Runs off the main thread, with the vault unlocked.
 */
public final class SettingsUpdateTask implements Callable<Boolean> {
    public final SettingsRepository repository;
    public final boolean visible;
    public final int kind;

    public SettingsUpdateTask(SettingsRepository repository, boolean visible, int kind) {
        this.repository = repository;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        KeyDao dao = DatabaseProvider.getDatabase().keyDao();
        for (KeyEntity key : repository.loadKeys(true)) {
            String overview = visible ? key.createOverview() : null;
            dao.updateOverview(new UpdateOverviewItem(key.id, overview));
            key.overview = overview;
        }
        return true;
    }
}
