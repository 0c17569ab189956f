package unnamed;

import app.dalsatix.passstore.model.database.table.TagEntity;

import io.reactivex.rxjava3.functions.Function;

import org.greenrobot.eventbus.EventBus;

/**
 * After a tag was saved: the repository's tag cache holds the saved tag in place of the one with
 * its id, and the tag lists hear of the change through a TagEditEvent.
 */
public final class TagChangeNotifier implements Function<TagEntity, TagEntity> {
    public final SettingsRepository settings;

    public TagChangeNotifier(SettingsRepository settings) {
        this.settings = settings;
    }

    @Override
    public TagEntity apply(TagEntity tag) {
        for (int i = 0; i < settings.cache.tags.size(); i++) {
            if (settings.cache.tags.get(i).id == tag.id) {
                settings.cache.tags.set(i, tag);
            }
        }
        EventBus.getDefault().post(new TagEditEvent());
        return tag;
    }
}
