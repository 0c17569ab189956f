package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;

import com.google.android.material.textfield.TextInputLayout;

/**
 * One field of a key form (item_input_text or item_input_select): a TextInputLayout labelled with
 * the item's name. As it is, it edits a text item (type 0), writing what is typed into the item's
 * value; InputItemViewHolder binds dates and choices.
 */
public class ViewHolderBase extends RecyclerView.ViewHolder {
    public final TextInputLayout layout;
    public final EditText editText;
    public InputItem item;
    public boolean watching;

    public ViewHolderBase(View view) {
        super(view);
        layout = view.findViewById(R.id.item_input);
        editText = layout.findViewById(R.id.et_input);
    }

    /**
     * The label shown for an item: its own name, else its template's label resource.
     */
    public static String labelOf(InputItem item) {
        if (!TextUtils.isEmpty(item.name)) {
            return item.name;
        }
        return item.transientInt != 0 ? ResourceHelper.getString(item.transientInt) : "";
    }

    /**
     * Label and icon; the icon of a text item follows its input kind.
     */
    public void bindItem(Context context, InputItem item, int position) {
        this.item = item;
        layout.setHint(labelOf(item));
        if (item.type == 0) {
            layout.setStartIconDrawable(IconFactory.getIcon(item.subType));
        }
    }

    public void bind(int position, Context context, Object data) {
        InputItem inputItem = (InputItem) data;
        bindItem(context, inputItem, position);
        editText.setRawInputType(IconFactory.getInputType(inputItem.subType));
        if (inputItem.subType == IconFactory.PASSWORD) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        } else {
            editText.setSingleLine(inputItem.subType != IconFactory.MULTI_LINE);
            layout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        }
        editText.setText(inputItem.value);
        if (!watching) {
            watching = true;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.value = s.toString();
                    }
                }
            });
        }
    }
}
