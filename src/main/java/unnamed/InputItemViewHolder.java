/*
 * Holds one input row in one of two modes fixed by its constructor. Mode 0 attaches a date-picker
 * helper built with the host's child fragment manager, and both the helper's click action and the
 * layout's start icon call openPicker. Mode 1 attaches an auto-complete helper, points the start
 * icon at openPicker and adds a text watcher tied to this holder. bind and openPicker switch on
 * the same mode value and cast the helper to the type that mode's constructor created.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class InputItemViewHolder extends ViewHolderBase {

    public final ViewHelper helper;
    public final int mode;

    public InputItemViewHolder(InputItemAdapter adapterParent, View view) {
        super(view);

        this.mode = 0;
        this.helper = new DatePickerHelper(view, adapterParent.host.getChildFragmentManager());
        ((DatePickerHelper)this.helper).clickAction = this::openPicker;
        layout.setStartIconContentDescription(R.string.label_template_item_date_title);
        layout.setStartIconOnClickListener(this::openPicker);
    }

    public InputItemViewHolder(View view) {

        super(view);
        this.mode = 1;
        this.helper = new AutoCompleteHelper(view);
        layout.setStartIconOnClickListener(this::openPicker);
        ((MaterialAutoCompleteTextView)((AutoCompleteHelper)this.helper).editText).addTextChangedListener(new TextWatcherAdapter(0, this));
    }

    @Override
    public final void bind(int position, Context context, Object data) {
        // Any mode other than 0 takes the auto-complete branch; either way the base class binds
        // the item before the helper receives it.
        switch(this.mode) {
            case 0:
                InputItem item = (InputItem)data;
                super.bindItem(context, item, position);
                ((DatePickerHelper)this.helper).bind(item, item);
                return;
            default:
                item = (InputItem)data;
                super.bindItem(context, item, position);
                ((AutoCompleteHelper)this.helper).bind(item, item);
        }
    }

    /**
     * The field's or its icon's click: the date pickers, or the choice's drop-down.
     */
    public final void openPicker(View view) {
        if (this.mode == 0) {
            ((DatePickerHelper)this.helper).show();
        } else {
            ((MaterialAutoCompleteTextView)((AutoCompleteHelper)this.helper).editText).showDropDown();
        }
    }
}
