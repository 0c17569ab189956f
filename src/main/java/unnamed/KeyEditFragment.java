/*
 * Screen for creating or editing one stored key. onArgumentsReady runs first and picks the key,
 * either from the cached items or built from an otpauth string, and sets templateId, editMode and
 * packageName. onViewCreated then looks up the template, chooses a form binder, and fills in the
 * title, timestamps, autofill switch and tag chips. Choosing the create menu item checks the
 * title, builds an entity from the form, custom items and tags, and saves it asynchronously.
 * handleSaveResult then runs on the main thread, clears the saving flag, shows a toast, and either
 * calls onSavedCallback or closes the screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import toolkit.ui.widget.viewgroup.FlowLayout;

public final class KeyEditFragment extends BaseFragment {

    public static final Companion INSTANCE1 = new Companion(0);
    /**
     * Created in bindTemplate for the current editingKey; when saving, its adapter's items become
     * the key's custom items.
     */
    public PopupFragment customEditor;
    /**
     * True only when keyId named a cached key and the editMode argument is true or absent. It
     * chooses the toasts, the toolbar title and whether timestamps show.
     */
    public boolean editMode;
    /**
     * The cached key being edited, a new key prefilled from an otpauth string, or null for a blank
     * create.
     */
    public KeyEntity editingKey;
    public LinearLayout contentLayout;
    public String templateId;
    /**
     * Set by bindTemplate; its display name, not the templateId field, is what gets saved as the
     * key's templateId.
     */
    public TemplateEntity template;
    public final TagChipsManager tagController = new TagChipsManager();
    public FormBinder presenter;
    public TextInputLayout titleInputLayout;
    public EditText titleEditText;
    public ViewGroup autofillOptionLayout;
    public SwitchCompat autofillSwitch;
    public TextView editTimeView;
    public FlowLayout tagsLayout;
    public LinearLayout customEditLayout;
    public Function1 onSavedCallback;
    /**
     * Set just before the save call and cleared in handleSaveResult, so the save item is ignored
     * while a save is pending.
     */
    public boolean saving;
    /**
     * Read only on the create path and passed to the password form.
     */
    public String packageName;

    /**
     * Success needs a null error and a non-null entity. Anything else counts as failure, which
     * only shows a toast and leaves the screen open for another try.
     */
    public static final void handleSaveResult(KeyEditFragment fragment, KeyEntity entity, Throwable error) {
        fragment.saving = false;
        if (error == null && entity != null) {
            if (fragment.editMode) {
                ToastHelper.show(R.string.label_edit_success);
            } else {
                ToastHelper.show(R.string.label_create_success);
            }
            // When creating with a callback set, the callback gets the saved entity and this
            // method does not call finish. Editing always finishes.
            if (!fragment.editMode) {
                Function1 callback = fragment.onSavedCallback;
                if (callback != null) {
                    callback.invoke(entity);
                    return;
                }
            }
            fragment.finish();
            return;
        }
        if (fragment.editMode) {
            ToastHelper.show(R.string.label_edit_fail);
            return;
        }
        ToastHelper.show(R.string.label_create_fail);
    }

    /**
     * The edit screen brings its own toolbar (fragment_key_edit), with the save item.
     */
    @Override
    public boolean isFullScreenMode() {
        return true;
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public int getMenuResId() {
        return R.menu.key_edit_menu;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.fragment_key_edit;
    }

    @Override
    public void onArgumentsReady(Bundle arguments) {
        // A missing or empty keyId means a new key. Otherwise keyId must parse as a long, since
        // Long.valueOf throws NumberFormatException on other text.
        String keyId = arguments.getString("keyId");
        if (keyId == null || keyId.isEmpty()) {
            templateId = arguments.getString("templateId");
            packageName = arguments.getString("packageName");
            String otpauth = arguments.getString("otpauth");
            // An otpauth argument prefills a new key, and editMode stays false, so saving later
            // resets the key's uuid and version.
            if (otpauth != null && !otpauth.isEmpty()) {
                KeyEntity key = new KeyEntity();
                key.templateId = templateId;
                key.getBean().fromOtpauth(otpauth);
                editingKey = key;
            }
        } else {
            // If the id is not in the cache, editingKey and templateId end up null and editMode
            // false.
            editingKey = AccountStateHolder.accountState.settings.cache.items.get(Long.valueOf(keyId));
            templateId = editingKey != null ? editingKey.templateId : null;
            editMode = editingKey != null && arguments.getBoolean("editMode", true);
        }
    }

    /**
     * Needs contentLayout and customEditLayout from onViewCreated. Old views are removed first, so
     * binding again does not stack two forms.
     */
    public void bindTemplate(TemplateEntity template, FormBinder presenter) {
        this.template = template;
        this.presenter = presenter;
        contentLayout.removeAllViews();
        this.presenter.inflateInto(contentLayout);
        customEditor = new PopupFragment(requireContext(), this, customEditLayout, editingKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NestedScrollView scrollView = rootView.findViewById(R.id.nested_scroll_view);
        scrollView.setOnTouchListener(new DelayedTouchListener(2, new ShowIconRunnable(3, this)));
        contentLayout = rootView.findViewById(R.id.layout_content);
        customEditLayout = rootView.findViewById(R.id.layout_custom_edit);

        titleInputLayout = view.findViewById(R.id.item_title);
        titleEditText = titleInputLayout.findViewById(R.id.et_input);

        autofillOptionLayout = rootView.findViewById(R.id.layout_autofill_option);
        BiometricIconHelper.getInstance();
        BiometricIconHelper.attach(autofillOptionLayout);
        autofillOptionLayout.setOnClickListener(this::toggleAutofillSwitch);
        autofillSwitch = autofillOptionLayout.findViewById(R.id.btn_auto_fill_switch);
        autofillSwitch.setClickable(false);

        editTimeView = rootView.findViewById(R.id.tv_edit_time);

        // Without a template the screen closes and the rest of setup is skipped, leaving presenter
        // null.
        TemplateEntity template = TemplateRepository.findTemplate(templateId);
        if (template == null) {
            finish();
            return;
        }

        // The title uses the edit or create string, formatted with the template's title.
        getToolBar().setTitle(ResourceHelper.getFormatted(editMode ? R.string.label_edit_pass
                : R.string.label_create_pass, template.getTitle()));

        String name = template.getDisplayName();
        // The login template gets the password form, which also receives the title field and the
        // package name. All other templates use the generic binder.
        if (Intrinsics.areEqual(name, FilterMode.LOGIN)) {
            bindTemplate(template,
                    new PasswordEntryForm(this, titleEditText, editingKey, packageName));
        } else {
            bindTemplate(template, new TemplateEntryForm(template, this, editingKey));
        }

        name = template.getDisplayName();
        // Autofill is offered only for these four types. New keys start enabled, and existing keys
        // are checked when disableAutofill is 0.
        if (Intrinsics.areEqual(name, FilterMode.LOGIN)
                || Intrinsics.areEqual(name, FilterMode.CREDIT_CARD)
                || Intrinsics.areEqual(name, FilterMode.CONTACT)
                || Intrinsics.areEqual(name, TemplateIds.address)) {
            // A key prefilled from otpauth counts as existing here, so its disableAutofill value
            // sets the switch even on the create path.
            if (editingKey == null) {
                autofillSwitch.setChecked(true);
            } else {
                autofillSwitch.setChecked(editingKey.disableAutofill == 0);
            }
            autofillOptionLayout.setVisibility(View.VISIBLE);
        } else {
            autofillOptionLayout.setVisibility(View.GONE);
        }

        titleInputLayout.setStartIconDrawable(R.drawable.twotone_title_24);
        titleInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        titleInputLayout.setHint(R.string.label_title);

        // Timestamps appear only when editing a found key; otherwise the view keeps its layout
        // visibility.
        if (editMode && editingKey != null) {
            titleEditText.setText(editingKey.getBean().title);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(ResourceHelper.getString(R.string.label_create_time),
                    new TypefaceSpan(Typeface.DEFAULT_BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ")
                    .append(DateFormatHelper.format(editingKey.createTime));
            // The edit-time line is added only when updateTime is later than createTime, so a key
            // with equal times shows only its creation time.
            if (editingKey.updateTime > editingKey.createTime) {
                spannableStringBuilder.append("\n").append(ResourceHelper.getString(R.string.label_edit_time),
                        new TypefaceSpan(Typeface.DEFAULT_BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ")
                        .append(DateFormatHelper.format(editingKey.updateTime));
            }
            editTimeView.setText(spannableStringBuilder);
            editTimeView.setVisibility(View.VISIBLE);
        }

        View tagsItem = view.findViewById(R.id.item_tags);
        tagsLayout = tagsItem.findViewById(R.id.layout_tags);
        tagsLayout.setItemSpacing(KeyboardUtils.spToPx(R.dimen.spacing_normal));
        tagController.flowLayout = tagsLayout;
        // Chips are built from a copy of the key's tags, which onOptionsItemSelected sets back on
        // the saved bean. With no key, tags stay null and no chips are added.
        tagController.tags = editingKey != null ? editingKey.getBean().getTags() : null;
        if (tagController.tags != null) {
            tagController.tags = new ArrayList<>(tagController.tags);
            Iterator<TagEntity> it = tagController.tags.iterator();
            while (it.hasNext()) {
                tagController.addTagChip(it.next());
            }
        }
        // Called whether or not any tags were loaded.
        tagController.updateAddButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the create item reacts, and not while a save is pending; every path still ends in
        // the superclass call.
        if (item.getItemId() == R.id.item_create && !saving) {
            KeyboardUtils.hideKeyboard(getActivity());
            String title = titleEditText.getText().toString();
            // Scans back over trailing spaces: for "ab " i stops at 1 and the save goes on, while
            // "   " drives i to -1 and shows the empty-title tip. The saved title is the text as
            // typed, spaces included.
            int i = title.length() - 1;
            while (i >= 0 && title.charAt(i) == ' ') {
                i--;
            }
            if (i < 0) {
                ToastHelper.show(ResourceHelper.getString(R.string.tip_edit_title_empty));
            } else {
                // Creating a new key once 100 keys exist may be refused
                if (!editMode) {
                    // The check needs both 100 or more cached items and the flag, and editing is
                    // never limited.
                    if (AccountStateHolder.accountState.settings.cache.items.size() >= 100
                            && FeatureFlags2.enabled) {
                        Context context = requireContext();
                        // Without premium this returns before anything is written.
                        if (ClipboardUtil.check(context)) {
                            return super.onOptionsItemSelected(item);
                        }
                    }
                }
                // The form builds the entity, and the title, initials, tags, custom items,
                // templateId and autofill flag are then written over it.
                KeyEntity data = presenter.buildEntity();
                // With no template the saved templateId is null.
                data.templateId = template != null ? template.getDisplayName() : null;
                data.getBean().title = title;
                // Initials come from the full title, trailing spaces included.
                data.getBean().initials = PinyinInitials.toInitials(20, title);

                data.getBean().setTags(tagController.tags);

                // Custom items are copied from the popup adapter, or are null when the editor or
                // its adapter is missing.
                List customItemList = customEditor != null && customEditor.adapter != null
                        ? customEditor.adapter.items : null;
                data.getBean().customItems = customItemList != null ? new ArrayList(customItemList) : null;
                // The new data takes over the existing key's row (its uuid, version and times)
                // before the sync fields of a copy are reset.
                if (editingKey != null) {
                    editingKey.update(data);
                }
                // Applies when editingKey exists but editMode is false, as for an otpauth prefill
                // or an editMode argument of false.
                if (editingKey != null && !editMode) {
                    data.uuid = 0L;
                    data.version = 0;
                }
                // With the row hidden, disableAutofill keeps whatever buildEntity and update left.
                // With the row visible, checked gives 0 and unchecked gives 1.
                if (autofillOptionLayout.getVisibility() == View.VISIBLE) {
                    data.disableAutofill = autofillSwitch.isChecked() ? 0 : 1;
                }
                // Set before subscribing, so a second tap cannot start another save.
                saving = true;
                // The result is observed on the main thread, where handleSaveResult shows toasts
                // and may finish the screen.
                AccountStateHolder.accountState.settings.save(data).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((entity, error) -> handleSaveResult(this, entity, error));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The autofill option row toggles its switch, which takes no clicks itself.
     */
    public final void toggleAutofillSwitch(View view) {
        SwitchCompat switchView = autofillSwitch;
        switchView.toggle();
    }

    /**
     * The int argument is ignored, and both constructors build an empty companion.
     */
    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }
}
