package unnamed;

import android.widget.LinearLayout;

import app.dalsatix.passstore.model.bean.InputItem;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The form of every template but the login one (PasswordEntryForm): one row per template field,
 * holding the key's value of that field (KeyItem.inputItems, matched by id or preset id) or else
 * an empty copy of the field.
 */
public final class TemplateEntryForm implements FormBinder {
    public final TemplateEntity template;
    public final KeyEditFragment host;
    /** The key being edited; null for a new one. */
    public final KeyEntity entity;
    public InputItemAdapter adapter;

    public TemplateEntryForm(TemplateEntity template, KeyEditFragment host, KeyEntity entity) {
        this.template = template;
        this.host = host;
        this.entity = entity;
    }

    /**
     * The form's items: each template field with the key's value. The key's own copy of a field
     * gets the template's label, kind and options, which the stored value does not carry.
     */
    public final ArrayList<InputItem> buildItems() {
        List<InputItem> fields = template.getBean().itemList;
        List<InputItem> values = entity != null ? entity.getBean().inputItems : null;
        ArrayList<InputItem> items = new ArrayList<>();
        if (fields == null) {
            return items;
        }
        for (InputItem field : fields) {
            int index = values != null ? values.indexOf(field) : -1;
            InputItem item = index != -1 ? values.get(index).copy() : field.copy();
            if (index != -1) {
                item.valueHash = values.get(index).valueHash;
            } else {
                item.value = null;
            }
            item.type = field.type;
            item.subType = field.subType;
            item.transientInt = field.transientInt;
            item.preset = field.preset;
            if (field.type == 2) {
                item.valueList = field.valueList != null ? field.valueList : field.parseValueList();
            }
            items.add(item);
        }
        return items;
    }

    @Override
    public final void inflateInto(LinearLayout parentView) {
        adapter = new InputItemAdapter(host, buildItems());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            parentView.addView(adapter.createRow(parentView, i));
        }
    }

    @Override
    public final KeyEntity buildEntity() {
        KeyEntity key = new KeyEntity();
        KeyItem item = new KeyItem();
        key.setBean(item);
        ArrayList<InputItem> inputs = new ArrayList<>();
        for (InputItem input : adapter.items) {
            InputItem stored = input.copy();
            stored.valueHash = input.valueHash;
            stored.valueList = input.valueList;
            stored.preset = input.preset;
            stored.prepareValue();
            stored.valueList = null;
            inputs.add(stored);
        }
        item.inputItems = inputs;
        return key;
    }
}
