/*
 * Takes a list of templates and, for each inactive one, removes its id from the presenter cache's
 * entries and selections, then posts a TemplateEvent with code 2 on the default EventBus.
 */
package unnamed;

import app.dalsatix.passstore.model.database.table.TemplateEntity;

import java.util.List;

public final class TemplateRemovalConsumer implements ResultConsumer {

    public final SettingsRepository presenter;

    public TemplateRemovalConsumer(SettingsRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object filteredTemplates) {
        // Unchecked cast: a list holding other element types fails with ClassCastException inside
        // the loop.
        List<TemplateEntity> templateUpdateList = (List<TemplateEntity>) filteredTemplates;
        for (TemplateEntity templateEntity : templateUpdateList) {
            if (!templateEntity.isActive()) {
                presenter.cache.entries.remove(templateEntity.getId());
                presenter.cache.selections.remove(templateEntity.getId());
                EventBus.getDefault().post(new TemplateEvent(templateEntity, 2));
            }
        }
    }
}
