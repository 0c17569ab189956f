package unnamed;

import android.content.Context;
import android.widget.EditText;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TagEntity;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends the creation of a tag in the header row of the tag management screen: the new tag joins
 * the list and the row is emptied for the next one; a failure shows as a toast.
 */
public final class TagCreateCallback implements SingleObserver<TagEntity> {
    public final TagEditAdapter adapter;
    public final EditText input;
    public final Context context;

    public TagCreateCallback(TagEditAdapter adapter, EditText input, Context context) {
        this.adapter = adapter;
        this.input = input;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(TagEntity tag) {
        input.setText(null);
        adapter.addItem(tag);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastHelper.show(context.getString(R.string.label_tag_save_fail));
    }
}
