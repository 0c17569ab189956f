package unnamed;

import android.view.View;

public final class FocusClickListener implements View.OnClickListener {

    public final int action;
    public final TagEditViewHolder owner;

    public FocusClickListener(TagEditViewHolder tagEditViewHolder, int i) {
        this.action = i;
        this.owner = tagEditViewHolder;
    }

    /**
     * Action 0 finishes editing with a commit if the input is focused, otherwise makes it
     * editable. Action 1 finishes it without one. Any other action makes it editable only if it is
     * not yet focusable in touch mode.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TagEditViewHolder holder = this.owner;
                if (holder.nameInput.isFocused()) {
                    holder.finishEditing(true);
                } else {
                    holder.setEditable(true);
                }
                return;
            case 1:
                this.owner.finishEditing(false);
                return;
            default:
                TagEditViewHolder holder2 = this.owner;
                if (!holder2.nameInput.isFocusableInTouchMode()) {
                    holder2.setEditable(true);
                    return;
                }
                return;
        }
    }
}
