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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import toolkit.ui.widget.viewgroup.FlowLayout;

public final class KeyEditFragment extends BaseFragment {

    public static final Companion INSTANCE1 = new Companion(0);
    public PopupFragment customEditor;
    public boolean editMode;
    public KeyEntity editingKey;
    public LinearLayout contentLayout;
    public String templateId;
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
    public SwitchLambda onSavedCallback;
    public boolean saving;
    public String packageName;

    /**
     * Clears the saving flag first, so a failed save can be retried from the menu. Success needs a
     * null error and a non-null entity. A new key with a callback hands the entity to the callback
     * and keeps the fragment open. Any other success closes it. A failure only shows a toast.
     */
    public static final void handleSaveResult(KeyEditFragment fragment, KeyEntity entity, Throwable error) {
        fragment.saving = false;
        if (error == null && entity != null) {
            if (fragment.editMode) {
                ToastHelper.showRes(R.string.label_edit_success);
            } else {
                ToastHelper.showRes(R.string.label_create_success);
            }
            if (!fragment.editMode) {
                SwitchLambda callback = fragment.onSavedCallback;
                if (callback != null) {
                    callback.invoke(entity);
                    return;
                }
            }
            fragment.finish();
            return;
        }
        if (fragment.editMode) {
            ToastHelper.showRes(R.string.label_edit_fail);
            return;
        }
        ToastHelper.showRes(R.string.label_create_fail);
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
        // A missing or empty keyId means a new key is being created.
        String keyId = arguments.getString("keyId");
        if (keyId == null || keyId.isEmpty()) {
            templateId = arguments.getString("templateId");
            packageName = arguments.getString("packageName");
            // An otpauth argument prefills an unsaved key whose template is the passed templateId.
            // editMode stays false, so saving creates a new entry.
            String otpauth = arguments.getString("otpauth");
            if (otpauth != null && !otpauth.isEmpty()) {
                KeyEntity key = new KeyEntity();
                key.templateName = templateId;
                key.getItem().fromOtpauth(otpauth);
                editingKey = key;
            }
        } else {
            // An unknown keyId leaves editingKey and templateId null and editMode false.
            editingKey = AccountStateHolder.account.data.keyStore.allEntities.get(keyId);
            templateId = editingKey != null ? editingKey.templateName : null;
            // editMode defaults to true. Passing false with an existing key saves a copy, and the
            // save step then clears its sync fields.
            editMode = editingKey != null && arguments.getBoolean("editMode", true);
        }
    }

    /**
     * Needs contentLayout and customEditLayout already looked up. Removing the old views lets a
     * second bind replace the form instead of stacking it.
     */
    public void bindTemplate(TemplateEntity template, FormBinder presenter) {
        this.template = template;
        this.presenter = presenter;
        contentLayout.removeAllViews();
        this.presenter.attachTo(contentLayout);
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
        BiometricIconHelper.attachTo(autofillOptionLayout);
        autofillOptionLayout.setOnClickListener(new ClickDispatcher(8, this));
        autofillSwitch = autofillOptionLayout.findViewById(R.id.btn_auto_fill_switch);
        // The switch takes no clicks itself, so taps reach the enclosing layout's listener.
        autofillSwitch.setClickable(false);

        editTimeView = rootView.findViewById(R.id.tv_edit_time);

        // Without a template no form can be built, so the screen closes before any later step uses
        // it.
        TemplateEntity template = TemplateRepository.findTemplate(templateId);
        if (template == null) {
            finish();
            return;
        }

        getToolBar().setTitle(ResourceHelper.formatString(editMode ? R.string.label_edit_pass
                : R.string.label_create_pass, template.getTitle()));

        String name = template.getDisplayName();
        // TYPE_A templates get the password form, which also receives the title field and the
        // package name. All other templates use the generic binder.
        if (Equality.areEqual(name, FilterMode.TYPE_A)) {
            bindTemplate(template,
                    new PasswordEntryForm(this, titleEditText, editingKey, packageName));
        } else {
            bindTemplate(template, new SystemIdInfoDao(template, this, editingKey));
        }

        name = template.getDisplayName();
        // Autofill is offered only for these four types. New keys start enabled, and existing keys
        // are checked when autofillDisabled is 0.
        if (Equality.areEqual(name, FilterMode.TYPE_A)
                || Equality.areEqual(name, FilterMode.TYPE_B)
                || Equality.areEqual(name, FilterMode.TYPE_C)
                || Equality.areEqual(name, FilterMode.TYPE_D)) {
            if (editingKey == null) {
                autofillSwitch.setChecked(true);
            } else {
                autofillSwitch.setChecked(editingKey.autofillDisabled == 0);
            }
            autofillOptionLayout.setVisibility(View.VISIBLE);
        } else {
            autofillOptionLayout.setVisibility(View.GONE);
        }

        titleInputLayout.setStartIconDrawable(R.drawable.twotone_title_24);
        titleInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        titleInputLayout.setHint(R.string.label_title);

        if (editMode && editingKey != null) {
            titleEditText.setText(editingKey.getItem().title);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(ResourceHelper.getString(R.string.label_create_time),
                    new TypefaceSpan(Typeface.DEFAULT_BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ")
                    .append(DateFormatHelper.format(editingKey.createTime));
            // The edit time is shown only when it is later than the creation time.
            if (editingKey.editTime > editingKey.createTime) {
                spannableStringBuilder.append("\n").append(ResourceHelper.getString(R.string.label_edit_time),
                        new TypefaceSpan(Typeface.DEFAULT_BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ")
                        .append(DateFormatHelper.format(editingKey.editTime));
            }
            editTimeView.setText(spannableStringBuilder);
            editTimeView.setVisibility(View.VISIBLE);
        }

        View tagsItem = view.findViewById(R.id.item_tags);
        tagsLayout = tagsItem.findViewById(R.id.layout_tags);
        tagsLayout.setItemSpacing(DisplayUtils.spToPx(R.dimen.spacing_normal));
        tagController.flowLayout = tagsLayout;
        tagController.tags = editingKey != null ? editingKey.getItem().getTags() : null;
        if (tagController.tags != null) {
            // Chips work on a copy, so adding or removing tags leaves the stored key's list
            // unchanged until a save.
            tagController.tags = new ArrayList<>(tagController.tags);
            Iterator<TagEntity> it = tagController.tags.iterator();
            while (it.hasNext()) {
                tagController.addTagChip(it.next());
            }
        }
        // Runs after the chips are added, and also when there are no tags.
        tagController.updateAddButton();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_create && !saving) {
            DisplayUtils.hideKeyboard(getActivity());
            String title = titleEditText.getText().toString();
            // Only trailing ' ' characters are skipped. An empty or all-space title is rejected.
            // The title is saved untrimmed: "ab  " passes with i = 1 and is stored as "ab  ".
            int i = title.length() - 1;
            while (i >= 0 && title.charAt(i) == ' ') {
                i--;
            }
            if (i < 0) {
                ToastHelper.show(ResourceHelper.getString(R.string.tip_edit_title_empty));
            } else {
                // Creating a new key once 100 keys exist may be refused
                if (!editMode) {
                    if (AccountStateHolder.account.data.keyStore.allEntities.size() >= 100
                            && FeatureFlags2.purchaseGateEnabled) {
                        Context context = requireContext();
                        // With clipboard content this returns before anything is written.
                        if (ClipboardUtil.hasContent(context)) {
                            return onOptionsItemSelected(item);
                        }
                    }
                }
                KeyEntity data = presenter.buildEntity();
                // With no template the saved templateName is null.
                data.templateName = template != null ? template.getDisplayName() : null;
                data.getItem().title = title;
                data.getItem().initials = PinyinInitials.toInitials(20, title);

                data.getItem().tags = tagController.tags;

                List customItemList = customEditor != null && customEditor.adapter != null
                        ? customEditor.adapter.items : null;
                // Stores a copy of the custom item order, so later adapter changes do not reach
                // the saved entity.
                data.getItem().itemOrder = customItemList != null ? new ArrayList(customItemList) : null;
                // The existing key is updated with the new data before the sync fields are reset.
                if (editingKey != null) {
                    editingKey.update(data);
                }
                // A copy made from an existing key keeps none of its source's sync id or version.
                if (editingKey != null && !editMode) {
                    data.syncId = 0L;
                    data.syncVersion = 0L;
                }
                // The flag is written only when the option is shown. Otherwise it keeps whatever
                // buildEntity set.
                if (autofillOptionLayout.getVisibility() == View.VISIBLE) {
                    data.autofillDisabled = autofillSwitch.isChecked() ? 0 : 1;
                }
                // Blocks further saves until handleSaveResult runs.
                saving = true;
                AccountStateHolder.account.data.save(data).addListener(
                        new FillResultCallback(this, 3));
            }
        }
        // Every item, including a handled save, is also passed on to the default handler.
        return onOptionsItemSelected(item);
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }
}
