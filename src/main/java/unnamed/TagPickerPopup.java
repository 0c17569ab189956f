package unnamed;

import android.content.Context;

import app.dalsatix.passstore.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The tag chooser (TagFilterDialog) when it picks a tag for a key: the vault's tags without the
 * "all" entry. Tags not read yet are read off the main thread, and the list fills when they are.
 */
public final class TagPickerPopup extends TagFilterDialog {
    public TagPickerPopup(Context context) {
        super(context);
        refreshItems();
        if (AccountStateHolder.accountState.settings.cache.tags.isEmpty()) {
            Single.fromCallable(AccountStateHolder.accountState.settings::loadTags)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tags -> refreshItems(), error -> ToastHelper.show(R.string.tip_tag_load_fail));
        }
    }

    @Override
    public ArrayList buildTagList() {
        return new ArrayList<>(AccountStateHolder.accountState.settings.cache.tags);
    }
}
