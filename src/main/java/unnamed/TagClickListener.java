/*
 * Handles clicks for a tag chip editor, with the action code fixed at construction: action 0
 * removes the clicked chip, and any other code opens a tag picker.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import app.dalsatix.passstore.model.database.table.TagEntity;

import java.util.List;

public final class TagClickListener implements View.OnClickListener {
    public final int action;
    public final TagChipsManager owner;

    public TagClickListener(TagChipsManager tagChipsManager, int i) {
        this.action = i;
        this.owner = tagChipsManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The chip view's tag must hold its TagEntity. The view is removed only when the
                // manager's list exists and actually held that entity, so a second click on a
                // removed chip does nothing.
                TagEntity tagEntity = (TagEntity) view.getTag();
                TagChipsManager tagChipsManager = this.owner;
                List list = tagChipsManager.tags;
                if (list != null && list.remove(tagEntity)) {
                    ViewGroup viewGroup = tagChipsManager.flowLayout;
                    viewGroup.removeView(view);
                    // Refreshes the add button after the list shrinks.
                    tagChipsManager.updateAddButton();
                    return;
                }
                return;
            default:
                TagChipsManager tagChipsManager3 = this.owner;
                ViewGroup viewGroup2 = tagChipsManager3.flowLayout;
                // The picker is created with the flow layout's context.
                TagFilterDialog popup = new TagPickerPopup(viewGroup2.getContext());
                // The picker's selection is handled by onSelected on the same manager.
                popup.onSelected = tag -> tagChipsManager3.onSelected((TagEntity) tag);
                popup.showAtContentSize();
                return;
        }
    }
}
