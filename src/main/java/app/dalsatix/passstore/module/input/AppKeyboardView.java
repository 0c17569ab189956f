package app.dalsatix.passstore.module.input;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import timber.log.Timber;

import unnamed.DatabaseProvider;
import unnamed.DatasetFactory;
import unnamed.FilterMode;
import unnamed.FilterOptions;
import unnamed.KeyEntityQuery;
import unnamed.KeyListAdapter;
import unnamed.KeyStoreHolder;
import unnamed.KeyboardLoginPreview;

/**
 * The keyboard's view: a bar, the vault's keys for the app being typed into (the logins of that
 * app, else all of them), the preview of a chosen key, whose rows type their value into the
 * field, and the letter keys. While the vault is locked the bar offers to unlock it.
 */
public final class AppKeyboardView extends LinearLayout {
    /** The id of the letter keys' view. */
    public static final int KEYBOARD_ID = R.id.keyboard;

    public SoftKeyboard softKeyboard;
    public LatinKeyboardView latinKeyboardView;
    public RecyclerView keyList;
    public KeyListAdapter keyAdapter;
    public View previewScroll;
    public LinearLayout previewLayout;
    public View unlockView;
    public Disposable loading;

    public AppKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        latinKeyboardView = findViewById(KEYBOARD_ID);
        keyList = findViewById(R.id.rv_keys);
        previewScroll = findViewById(R.id.scroll_preview);
        previewLayout = findViewById(R.id.layout_preview);
        unlockView = findViewById(R.id.tv_unlock);
        keyAdapter = new KeyListAdapter(getContext(), new FilterOptions(0));
        keyAdapter.itemClickListener = (view, position) -> showPreview((KeyEntity) keyAdapter.getItem(position));
        keyList.setLayoutManager(new LinearLayoutManager(getContext()));
        keyList.setAdapter(keyAdapter);
        findViewById(R.id.iv_close).setOnClickListener(v -> softKeyboard.hideKeyboard());
        findViewById(R.id.tv_keys).setOnClickListener(v -> showKeys());
        unlockView.setOnClickListener(v -> getContext().startActivity(
                DatasetFactory.unlockIntent(getContext()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    public SoftKeyboard getSoftKeyboard() {
        return softKeyboard;
    }

    /**
     * Loads the keys for the app being typed into, while the vault is unlocked.
     */
    public void bind(String packageName) {
        if (loading != null) {
            loading.dispose();
        }
        boolean unlocked = KeyStoreHolder.INSTANCE.isUnlocked();
        unlockView.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        keyAdapter.setItems(null);
        showKeys();
        if (!unlocked) {
            return;
        }
        loading = Single.fromCallable(() -> {
            ArrayList<KeyEntity> keys = new KeyEntityQuery(false, 1, packageName, null,
                    new HashSet<>(Arrays.asList("username", "password")), 0).run();
            if (keys.isEmpty()) {
                keys = DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.LOGIN, FilterMode.CONTACT);
            }
            for (KeyEntity key : keys) {
                key.getBean();
            }
            return new ArrayList<Object>(keys);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyAdapter::setItems, e -> Timber.w(e, "keyboard keys failed"));
    }

    public void showKeys() {
        previewScroll.setVisibility(View.GONE);
        keyList.setVisibility(View.VISIBLE);
    }

    /**
     * The key's account, password and the rest, each typed into the field by a tap.
     */
    public void showPreview(KeyEntity key) {
        previewLayout.removeAllViews();
        KeyboardLoginPreview preview = new KeyboardLoginPreview(latinKeyboardView, key);
        preview.listener = this::commitText;
        preview.fillLoginPreview(previewLayout);
        keyList.setVisibility(View.GONE);
        previewScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the field's text with the value.
     */
    public void commitText(String text) {
        InputConnection connection = getSoftKeyboard().getCurrentInputConnection();
        // Up to 100 characters are removed on each side of the cursor. Text beyond that range
        // stays in the field.
        connection.deleteSurroundingText(100, 100);
        // Null or empty text leaves the field with only the deletion applied.
        if (!TextUtils.isEmpty(text)) {
            connection.commitText(text, text.length());
        }
    }
}
