package unnamed;

import app.dalsatix.passstore.model.bean.InputItem;

import java.util.List;

/**
 * An existing item shown in the item-type popup: its input kind or date format, its date pattern
 * and its options.
 */
public final class FormModel {
    public final InputItem item;

    public FormModel(InputItem item) {
        this.item = item;
    }

    public Integer getSelectedIndex() {
        return item.type == 2 ? null : item.subType;
    }

    public String getText() {
        return item.type == 1 && item.subType == 10 ? item.preset : null;
    }

    public List getItems() {
        return item.type == 2 ? (item.valueList != null ? item.valueList : item.parseValueList()) : null;
    }
}
