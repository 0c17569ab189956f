package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom items of the key being edited (KeyItem.customItems), below the template's form in
 * layout_custom_edit: one row per item, and a button that adds one. The kind of a new item comes
 * from the item-type popup (FormPagerAdapter), its name from a prompt. A long press removes an
 * item. The rows edit copies, which the edit screen saves from adapter.items.
 */
public final class PopupFragment implements ValueChangeListener2 {
    public final Context context;
    public final KeyEditFragment host;
    public final LinearLayout container;
    public final LinearLayout rows;
    public final InputItemAdapter adapter;
    public FormPagerAdapter popupWindow;

    public PopupFragment(Context context, KeyEditFragment host, LinearLayout container, KeyEntity key) {
        this.context = context;
        this.host = host;
        this.container = container;
        ArrayList<InputItem> items = new ArrayList<>();
        List<InputItem> stored = key != null ? key.getBean().customItems : null;
        if (stored != null) {
            for (InputItem item : stored) {
                InputItem copy = item.copy();
                copy.valueHash = item.valueHash;
                copy.preset = item.preset;
                items.add(copy);
            }
        }
        adapter = new InputItemAdapter(host, items);
        container.removeAllViews();
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        container.addView(rows);
        for (int i = 0; i < items.size(); i++) {
            addRow(i);
        }
        MaterialButton addButton = (MaterialButton) LayoutInflater.from(context)
                .inflate(R.layout.item_custom_add, container, false);
        addButton.setOnClickListener(this::showAddItemPopup);
        container.addView(addButton);
    }

    public final void addRow(int position) {
        View row = adapter.createRow(rows, position);
        row.setOnLongClickListener(this::confirmRemove);
        rows.addView(row);
    }

    /**
     * Adding a custom item is premium: without it the gate answers and nothing opens.
     */
    public final void showAddItemPopup(View view) {
        if (!ClipboardUtil.check(context)) {
            // The popup is created on first need and then reused.
            if (popupWindow == null) {
                FormPagerAdapter popup = new FormPagerAdapter(context, -1);
                popupWindow = popup;
                popup.generateCallback = this;
            }
            popupWindow.show(0);
        }
    }

    public final boolean confirmRemove(View row) {
        int index = rows.indexOfChild(row);
        if (index < 0) {
            return false;
        }
        new MaterialAlertDialogBuilder(context)
                .setMessage(ResourceHelper.getFormatted(R.string.label_custom_item_remove, ViewHolderBase.labelOf(adapter.items.get(index))))
                .setNegativeButton(R.string.word_cancel, null)
                .setPositiveButton(R.string.word_ok, (dialog, which) -> {
                    adapter.items.remove(index);
                    rows.removeViewAt(index);
                })
                .show();
        return true;
    }

    /**
     * A text field of input kind value (type 0), or a date of format value (type 1).
     */
    @Override
    public final void onRangeChanged(int type, int value) {
        InputItem item = new InputItem();
        item.type = type;
        item.subType = value;
        askName(item, type == 0 ? IconFactory.getLabelRes(value) : R.string.label_item_kind_date);
    }

    /**
     * A date in the pattern text.
     */
    @Override
    public final void onTextEntered(String text) {
        InputItem item = new InputItem();
        item.type = 1;
        item.subType = 10;
        item.preset = text;
        askName(item, R.string.label_item_kind_date);
    }

    /**
     * A choice of the given options.
     */
    @Override
    public final void onItemsSelected(ArrayList items) {
        InputItem item = new InputItem();
        item.type = 2;
        item.valueList = new ArrayList(items);
        askName(item, R.string.label_item_kind_choice);
    }

    /**
     * The new item is added once named; an empty name keeps the kind's name.
     */
    public final void askName(InputItem item, int defaultName) {
        EditText input = (EditText) LayoutInflater.from(context).inflate(R.layout.dialog_item_name, null, false);
        input.setText(defaultName);
        input.selectAll();
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.label_custom_item_name)
                .setView(input)
                .setNegativeButton(R.string.word_cancel, null)
                .setPositiveButton(R.string.word_ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    item.name = name.isEmpty() ? ResourceHelper.getString(defaultName) : name;
                    item.prepareValue();
                    adapter.items.add(item);
                    addRow(adapter.items.size() - 1);
                })
                .show();
    }
}
