package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.TagItem;
import app.dalsatix.passstore.model.database.table.TagEntity;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import toolkit.ui.theme.ThemeManager;

/**
 * View holder for tag items in edit mode.
 */
public final class TagEditViewHolder extends BaseViewHolder {

    public final EditText nameInput;
    public final TextInputLayout inputLayout;
    public final ImageView dragHandle;
    public final ImageView actionButton;
    public TagEntity tagEntity;
    /**
     * Fixed at construction: true for the row that creates a new tag, false for a row that edits
     * an existing tag. It selects the icon set and which branch finishEditing takes.
     */
    public final boolean createMode;
    /**
     * Holds the last value passed to finishEditing, even when that method returns early.
     */
    public boolean committed;
    public final TagEditAdapter callback;

    /**
     * Creates a new tag edit view holder.
     *
     * @param callback Callback handler
     * @param itemView Item view
     */
    public TagEditViewHolder(TagEditAdapter callback, View itemView, boolean createMode) {
        super(itemView);

        this.callback = callback;
        this.createMode = createMode;
        dragHandle = itemView.findViewById(R.id.drag_handle);
        nameInput = itemView.findViewById(R.id.tv_tag_name);
        inputLayout = itemView.findViewById(R.id.layout_text_input);
        actionButton = itemView.findViewById(R.id.btn_action);

        final ThemeManager theme = ThemeManager.ThemeHolder.getState();
        final ColorStateList primaryTextColor = theme.primaryTextColor;
        final ColorStateList colorStateList = primaryTextColor != null ? primaryTextColor : null;
        nameInput.setTextColor(colorStateList);
        nameInput.setHintTextColor(theme.textHintColor);
        // Here the action button has only an activated-state drawable, so it shows no icon while
        // not activated.
        if (createMode) {
            nameInput.setHint(R.string.label_tag_create);
            StateListDrawable actionContent = new StateListDrawable();
            actionContent.addState(new int[]{android.R.attr.state_activated},
                    ResourceHelper.getDrawable(R.drawable.twotone_done_outline));
            actionButton.setImageDrawable(actionContent);

            StateListDrawable dragContent = new StateListDrawable();
            dragContent.addState(new int[]{android.R.attr.state_activated},
                    ResourceHelper.getDrawable(R.drawable.twotone_close_outline_24));
            // The empty state set matches any state, so it must be added after the activated
            // entry. The first matching entry wins, and adding it earlier would hide the activated
            // icon.
            dragContent.addState(new int[]{},
                    ResourceHelper.getDrawable(R.drawable.twotone_new_label_24));
            dragHandle.setImageDrawable(dragContent);
            inputLayout.setError(null);
        } else {
            StateListDrawable actionContent = new StateListDrawable();
            actionContent.addState(new int[]{android.R.attr.state_activated},
                    ResourceHelper.getDrawable(R.drawable.twotone_done_outline));
            actionContent.addState(new int[]{},
                    ResourceHelper.getDrawable(R.drawable.twotone_edit_24));
            actionButton.setImageDrawable(actionContent);

            StateListDrawable dragContent = new StateListDrawable();
            dragContent.addState(new int[]{android.R.attr.state_activated},
                    ResourceHelper.getDrawable(R.drawable.twotone_close_outline_24));
            dragContent.addState(new int[]{},
                    ResourceHelper.getDrawable(R.drawable.twotone_label_24));
            dragHandle.setImageDrawable(dragContent);
            // Only rows for existing tags get the text watcher.
            nameInput.addTextChangedListener(new TagTextWatcher(0, this));
        }

        // Configure item appearance
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setColor(theme.highlightColor);

        StateListDrawable stateDrawable = new StateListDrawable();
        // Added before the selected state, so an item that is both activated and selected shows
        // the rounded shape.
        stateDrawable.addState(new int[]{android.R.attr.state_activated}, shapeDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_selected},
                new ColorDrawable(theme.highlightColor));

        BiometricIconHelper.getInstance();
        itemView.setBackground(BiometricIconHelper.wrap(stateDrawable));
        nameInput.setBackground(null);

        nameInput.setOnFocusChangeListener((view, focused) -> handleNameFocus(focused));
        actionButton.setOnClickListener(new FocusClickListener(this, 0));

        dragHandle.setOnClickListener(new FocusClickListener(this, 1));

        View.OnClickListener clickListener = new FocusClickListener(this, 2);
        nameInput.setOnClickListener(clickListener);
        itemView.setOnClickListener(clickListener);

        nameInput.setOnEditorActionListener(new TagEditorActionListener(0, this));

        new InputErrorHelper(inputLayout).setMaxLength(20);

        // Rows start read-only. setEditable(true) is the only path here that makes the input
        // focusable.
        setEditable(false);
        initialized = true;
    }

    /**
     * Throws ClassCastException unless data is a TagEntity. The stored entity is what the rename
     * path in finishEditing compares against and saves.
     */
    @Override
    public final void bind(int position, Context context, Object data) {
        TagEntity item = (TagEntity) data;
        super.bind(position, context, item);
        this.tagEntity = item;
        nameInput.setText(item.getTagName());
    }

    /**
     * When this holder becomes the current one, any focus left in its text field is dropped.
     */
    @Override
    public final void onFocusChanged(boolean isCurrentHolder) {
        super.onFocusChanged(isCurrentHolder);
        if (isCurrentHolder) {
            EditText input = nameInput;
            if (input.isFocused()) {
                input.clearFocus();
            }
        }
    }

    /**
     * Toggles input focusability, long-click, the cursor and drag-handle clicks together, so none
     * of them works while the row is read-only.
     */
    public final void setEditable(boolean editable) {
        EditText input = nameInput;
        ImageView handle = dragHandle;
        if (editable) {
            handle.setClickable(true);

            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.setLongClickable(true);
            input.setCursorVisible(true);

            // Places the caret after the last character, e.g. at index 4 for "Work".
            input.setSelection(input.getText().length());
            KeyboardUtils.showKeyboard(input);
        } else {
            handle.setClickable(false);
            input.setFocusable(false);
            input.setFocusableInTouchMode(false);
            input.setLongClickable(false);
            input.setCursorVisible(false);

            Selection.removeSelection(input.getText());
        }
    }

    /**
     * Records the flag first, then does nothing more unless the text field has focus. It hides the
     * keyboard, and commits the text only when commit is true.
     */
    public final void finishEditing(boolean commit) {
        committed = commit;
        EditText input = nameInput;
        if (!input.isFocused()) {
            return;
        }

        KeyboardUtils.hideKeyboardFromView(input);

        if (!commit) {
            return;
        }

        if (createMode) {
            String name = input.getText().toString();
            // A blank name in the create row is cleared and no tag is created.
            if (TextUtils.isEmpty(name)) {
                input.setText((String) null);
                return;
            }

            // Tag names must be 1 to 50 characters long
            if (name != null && name.length() != 0 && name.length() <= 50) {
                AccountState state = AccountStateHolder.accountState;
                // Creation is asynchronous. The callback gets the input field and the adapter's
                // context.
                Single addTag = state.settings.createTag(name);
                addTag.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TagCreateCallback(callback, input, callback.context));
            } else {
                ToastHelper.show(ResourceHelper.getString(R.string.error_tag_length_invalid));
            }
        } else {
            TagEntity tag = tagEntity;
            if (tag != null) {
                String name = input.getText().toString();
                // A blank rename puts back the stored name instead of saving an empty one.
                if (TextUtils.isEmpty(name)) {
                    input.setText(tag.getTagName());
                    return;
                }

                // An unchanged name issues no save.
                if (!Intrinsics.areEqual(name, tag.getTagName())) {
                    AccountState state = AccountStateHolder.accountState;
                    SettingsRepository settings = state.settings;
                    String tagName = name.toString();
                    // The entity is changed in memory before the save is scheduled, so the row
                    // shows the new name even while the write is pending.
                    tag.touch();
                    TagItem item = tag.getBean();
                    item.name = tagName;

                    // The save runs on the io scheduler, and the change notification is chained
                    // to run on the main thread after it.
                    Single saveTask = Single.fromCallable(() -> {
                        DatabaseProvider.getDatabase().tagDao().save(tag);
                        return tag;
                    })
                            .subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();

                    Single mainExecutor = saveTask.observeOn(mainThread);

                    Single notifyTagChanged = mainExecutor.map(new TagChangeNotifier(settings));
                    notifyTagChanged.subscribe(new TagSaveCallback(callback, callback.owner));
                }
            }
        }
    }

    /**
     * Activation follows focus, so the row and its action icon show the editing state. While a tag
     * has focus the rows cannot be dragged. On losing focus, editing ends: unless committed is
     * set, the text reverts to the stored tag name, or to null without a tag.
     * FocusChangeListener's case 0 is this.
     */
    public final void handleNameFocus(boolean hasFocus) {
        itemView.setActivated(hasFocus);
        actionButton.setActivated(hasFocus);
        callback.movable = !hasFocus;
        if (!hasFocus) {
            setEditable(false);
            if (committed) committed = false;
            else nameInput.setText(tagEntity == null ? null : tagEntity.getTagName());
        }
    }
}
