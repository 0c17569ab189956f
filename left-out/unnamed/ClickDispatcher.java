/*
 * Routes a view click to one of twenty-one behaviours chosen by the integer `action`, casting the
 * shared `target` to whatever type that branch works on. The constructor fixes both values, and
 * `onClick` switches on `action` to a private handler. Some handlers act directly on text fields,
 * line limits, the clipboard or animation state. Others hand off to `ViewClickAction`, or build a
 * dialog and attach a callback object that carries its own action code and the same target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;
import app.dalsatix.passstore.module.input.AppKeyboardView;
import app.dalsatix.passstore.module.input.SoftKeyboard;
import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import toolkit.ui.widget.AppLottieView;

// Shared click listener; `action` selects the branch and `target` is the object it acts on.
public final class ClickDispatcher
        implements android.view.View.OnClickListener {

    /**
     * Values 0 to 19 each select a named handler in `onClick`; any other value falls through to
     * `dismissDialog`.
     */
    public final int action;
    /**
     * The runtime type must match what the chosen branch casts to, or the click throws
     * ClassCastException; for example, action 15 needs a `PagedDialog`.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // For example, action 3 with a `ClearingEditText` target empties its field, while action
        // 20 or -1 treats the target as a `BaseDialog` and dismisses it.
        switch (action) {
            case 0:
                hideSoftKeyboard(view);
                break;
            case 1:
                toggleLineLimit(view);
                break;
            case 2:
                openOrderDialog(view);
                break;
            case 3:
                clearEditText(view);
                break;
            case 4:
                forwardClipboardRequest(view);
                break;
            case 5:
                clearInputItemText(view);
                break;
            case 6:
                triggerReload(view);
                break;
            case 7:
                openImportHelp(view);
                break;
            case 8:
                toggleAutofillSwitch(view);
                break;
            case 9:
                invertOrderAndRecreate(view);
                break;
            case 10:
                copyLoginTarget(view);
                break;
            case 11:
                openTagFilter(view);
                break;
            case 12:
                copyKeyId(view);
                break;
            case 13:
                toggleVisiblePassword(view);
                break;
            case 14:
                confirmPasswordForExport(view);
                break;
            case 15:
                goToPreviousPage(view);
                break;
            case 16:
                openInputTypeDialog(view);
                break;
            case 17:
                clearIconInput(view);
                break;
            case 18:
                openPasswordGeneratorDialog(view);
                break;
            case 19:
                notifySelectionTypeCallback(view);
                break;
            default:
                dismissDialog(view);
                break;
        }
    }

    private void hideSoftKeyboard(View view) {
        SoftKeyboard keyboard = (SoftKeyboard) target;

        int id = AppKeyboardView.KEYBOARD_ID;
        keyboard.hideKeyboard();
    }

    private void toggleLineLimit(View view) {
        DetailsItemWidget item = (DetailsItemWidget) target;

        // The flag is flipped before anything else, so `applyExpanded` and the callback both see
        // the new state.
        boolean expanded = !item.isExpanded;
        item.isExpanded = expanded;

        TextView textView = item.textView;

        if (expanded) {
            // Expand by lifting the `maxLines` limit.
            textView.setMaxLines(Integer.MAX_VALUE);

            item.applyExpanded(true);
        } else {
            // Collapse by restoring the original `maxLines` value.
            textView.setMaxLines(item.collapsedMaxLines);

            item.applyExpanded(false);
        }

        // The callback is optional and runs only after the line limit and expanded state have been
        // applied, whether expanding or collapsing.
        ExpansionCallback callback = item.expansionCallback;

        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Hands the same target to `ViewClickAction` under its action code 2 instead of handling it
     * here.
     */
    private void openOrderDialog(View view) {
        new ViewClickAction(2, target).onClick(view);
    }

    private void clearEditText(View view) {
        ClearingEditText editText = (ClearingEditText) target;

        EditText field = editText.editText;

        // With no bound `EditText`, nothing runs, including `notifyCleared`. When the field
        // exists, `notifyCleared` runs even if `getText` returned null.
        if (field != null) {
            Editable text = field.getText();

            if (text != null) {
                text.clear();
            }

            editText.notifyCleared();
        }
    }

    private void forwardClipboardRequest(View view) {
        ((PopupFragment) target).showAddItemPopup(view);
    }

    private void clearInputItemText(View view) {
        PasswordToggleField field = (PasswordToggleField) target;

        InputItem item = field.item;

        // Only acts when an `InputItem` is bound, and then clears both the visible text and the
        // model's `value`.
        if (item != null) {
            Editable text = ((TextInputEditText) field.editorLayout.editText)
                    .getText();

            if (text != null) {
                text.clear();
            }

            item.value = "";
        }
    }

    private void triggerReload(View view) {
        ((ReloadController) target).reload();
    }

    private void openImportHelp(View view) {
        ((ImportDialog) target).openImportHelp(view);
    }

    private void toggleAutofillSwitch(View view) {
        ((KeyEditFragment) target).toggleAutofillSwitch(view);
    }

    private void invertOrderAndRecreate(View view) {
        new ViewClickAction(9, target).onClick(view);
    }

    private void copyLoginTarget(View view) {
        ((LoginPreviewBinder) target).openPasswordHistory(view);
    }

    private void openTagFilter(View view) {
        SyncFragment fragment = (SyncFragment) target;

        // A new dialog is built on every click, with its selection callback (code 6, bound to the
        // fragment) set before the items are refreshed and the dialog is shown.
        TagSelectorDialog dialog =
                new TagSelectorDialog(fragment.requireContext());
        dialog.onSelected =
                new CaseInvoker(6, fragment);
        dialog.refreshItems();

        SyncEntity entity = fragment.syncEntity;

        // Preselects the current entity's id, or 0L when the fragment has no entity.
        long id = entity != null ? entity.id : 0L;
        dialog.selectedId = id;

        dialog.showDialog();
    }

    private void copyKeyId(View view) {
        ClipboardBadge badge = (ClipboardBadge) target;

        ClipboardCopier copier = ClipboardCopier.INSTANCE;

        // Copies the badge payload, cast to String, under the `label_password` label, then plays
        // the copy animation on the badge's auxiliary view.
        String label = ResourceHelper.getString(R.string.label_password);

        String value = (String) badge.payload;

        copier.getClass();
        ClipboardCopier.copy(value, label);

        AnimHelper animHelper = AnimHelper.INSTANCE;
        AppLottieView animView = (AppLottieView) badge.auxView;

        animHelper.getClass();

        int tintColor = ColorPalette.CURRENT.accent;
        boolean initAnimFlag = animView.getInitAnim();

        // Tint and the raw animation resource are set only on the first copy; `initAnim` marks
        // that, so later clicks only queue the play option and replay.
        if (!initAnimFlag) {
            animView.setInitAnim(true);
            animView.setAnimateImageTintList(tintColor);

            animView.setAnimation(R.raw.ic_copy);
        }

        AnimationFlags animFlag = AnimationFlags.PLAY_OPTION;

        animView.playOptions.add(animFlag);
        animView.controller.play();
    }

    private void toggleVisiblePassword(View view) {
        PasswordToggleWatcher watcher = (PasswordToggleWatcher) target;

        TextView editText = watcher.textView;
        if (editText != null) {
            // The caret position is saved before the transformation method is swapped and restored
            // afterwards. `getSelectionEnd` returns -1 when there is no selection, and that case
            // skips the restore.
            int savedSelectionEnd = editText.getSelectionEnd();
            TextView textView = watcher.textView;

            // Masked means the current method is a `PasswordTransformationMethod`, so the toggle
            // removes it (null) to show plain text; otherwise it applies the shared instance.
            boolean isPasswordMasked = textView != null
                    && textView.getTransformationMethod() instanceof PasswordTransformationMethod;

            TextView field = watcher.textView;

            if (isPasswordMasked) {
                field.setTransformationMethod(null);
            } else {
                PasswordTransformationMethod method =
                        PasswordTransformationMethod.getInstance();

                field.setTransformationMethod(method);
            }

            if (savedSelectionEnd >= 0) {
                watcher.textView.setSelection(savedSelectionEnd);
            }

            // The watcher is told after both the transformation method and the caret are updated.
            watcher.notifyToggled();
        }
    }

    private void confirmPasswordForExport(View view) {
        ((PasswordConfirmFragment) target).confirmPasswordForExport(view);
    }

    private void goToPreviousPage(View view) {
        PagedDialog dialog = (PagedDialog) target;

        // Moves back one page with the `true` flag: from page 2 it requests page 1. No bound check
        // is done here, so on page 0 it passes -1.
        dialog.setPage(dialog.currentPage - 1, true);
    }

    private void openInputTypeDialog(View view) {
        ImageGenerateWidget widget = (ImageGenerateWidget) target;

        // The card is created once and reused on later clicks. It is a `BaseField` built with -1,
        // and its generate callback is `InputItemCallback` code 1, bound to the widget.
        if (widget.card == null) {
            BaseField field = new BaseField(widget.requireContext(), -1);
            widget.card = field;
            field.generateCallback =
                    new InputItemCallback(1, widget);
        }

        PagedDialog card = widget.card;
        if (card != null) {
            // Always opens the first page, 0, whatever page was last shown.
            card.show(0);
        }
    }

    private void clearIconInput(View view) {
        GuidedEditor editor = (GuidedEditor) target;

        InputItem item = editor.inputItem;

        // With no bound item, nothing happens. Otherwise the text is cleared, `icon` is emptied,
        // and `setDrawableIcon` redraws from the updated item.
        if (item != null) {
            Editable editable = editor.editText.getText();

            if (editable != null) {
                editable.clear();
            }

            item.icon = "";
            editor.setDrawableIcon(item);
        }
    }

    private void openPasswordGeneratorDialog(View view) {
        AutofillHelper helper = (AutofillHelper) target;

        Activity activity = (Activity) helper.activity;
        // A new generator dialog is built from the helper's activity on each click, and confirming
        // it runs `ConfirmCallback` code 5 with the helper.
        GeneratorDialog controller =
                new GeneratorDialog(activity);
        controller.onConfirm =
                new ConfirmCallback(5, helper);
        BaseDialog dialog = (BaseDialog) controller.dialog;

        dialog.show();
    }

    private void notifySelectionTypeCallback(View view) {
        com.google.android.material.timepicker.oO0Oo0 dialog =
                (com.google.android.material.timepicker.oO0Oo0) target;

        // The clicked view must carry an Integer tag under `R.id.selection_type`; that value is
        // passed unchanged to the target.
        Object tagObject = view.getTag(R.id.selection_type);

        Integer selectionType = (Integer) tagObject;

        dialog.oO0OooO0(selectionType);
    }

    private void dismissDialog(View view) {
        ((BaseDialog) target).dismiss();
    }
}
