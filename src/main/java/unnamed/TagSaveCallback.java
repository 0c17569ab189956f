package unnamed;

import app.dalsatix.passstore.R;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends the renaming of a tag on the tag management screen: the row already shows the new name,
 * so only a failure shows, as a toast, and the list is redrawn from the stored tags.
 */
public final class TagSaveCallback implements SingleObserver<Object> {
    public final TagEditAdapter adapter;
    public final TagEditFragment owner;

    public TagSaveCallback(TagEditAdapter adapter, TagEditFragment owner) {
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object tag) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastHelper.show(R.string.label_tag_save_fail);
        owner.loadTags();
    }
}
