/*
 * Fills a container with one view per input item of a key, ordered by the key's template. Each
 * template item is matched by equals against a copy of the key's items. A match is shown under the
 * template's label and removed from the copy. Template items without a match are shown as they
 * are, and key items left unmatched are appended after all template items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.dalsatix.passstore.model.bean.InputItem;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.TemplateItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TemplateKeyPreviewAdapter
        extends InputItemsBinder
        implements KeyPreviewAdapter {
    public final KeyEntity key;
    public final TemplateEntity template;

    public TemplateKeyPreviewAdapter(TemplateEntity template, KeyEntity key) {
        this.template = template;
        this.key = key;
    }

    @Override
    public final void bindPreview(LinearLayout container) {
        List keyInputs = key.getBean().inputItems;
        if (keyInputs != null) {
            // The copy lets matched items be removed without changing the key's own list. A null
            // list means every template item is shown unchanged.
            keyInputs = new ArrayList(keyInputs);
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        List<InputItem> items = template.getBean().itemList;
        if (items != null) {
            for (InputItem item : items) {
                if (keyInputs != null) {
                    // indexOf finds the first equal item, and that item is then removed. So two
                    // equal template entries pair with two separate equal key items, not with the
                    // same one twice.
                    int index = keyInputs.indexOf(item);
                    if (index != -1) {
                        InputItem newInputItem = (InputItem) keyInputs.get(index);
                        keyInputs.remove(index);
                        // A nonzero transientInt is passed to getString as a resource id,
                        // otherwise the template's name is used. The copy is shallow, so this
                        // renames the item object that the key's own list also holds.
                        newInputItem.name = item.transientInt != 0 ? ResourceHelper.getString(item.transientInt) : item.name;
                        addInputItemView(newInputItem, container, inflater);
                    } else {
                        addInputItemView(item, container, inflater);
                    }
                } else {
                    addInputItemView(item, container, inflater);
                }
            }
        }
        // Key items that match no template entry come last, in their original order.
        if (keyInputs != null) {
            Iterator iterator = keyInputs.iterator();
            while (iterator.hasNext()) {
                InputItem item = (InputItem) iterator.next();
                addInputItemView(item, container, inflater);
            }
        }
    }
}
