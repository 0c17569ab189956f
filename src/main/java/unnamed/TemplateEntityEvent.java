package unnamed;

import app.dalsatix.passstore.model.database.table.TemplateEntity;

/**
 * Posted on the event bus when a custom template was created, changed or deleted.
 */
public final class TemplateEntityEvent {
    public final TemplateEntity template;

    public TemplateEntityEvent(TemplateEntity template) {
        this.template = template;
    }
}
