package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;

import java.util.Collection;

/**
 * Kind 2: the key preview's custom items section starts folded; a tap on its header unfolds the
 * items (rows made once, InputItemsBinder) or folds them again, and the callback lets the dialog
 * measure again.
 */
public final class CustomItemsClickListener implements View.OnClickListener {
    public final ViewGroup layout;
    public final Callback callback;
    public final Collection items;
    public final LayoutInflater inflater;
    public final int kind;
    public final InputItemsBinder binder = new InputItemsBinder();

    public CustomItemsClickListener(ViewGroup layout, Callback callback, Collection items, LayoutInflater inflater, int kind) {
        this.layout = layout;
        this.callback = callback;
        this.items = items;
        this.inflater = inflater;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LinearLayout rows = layout.findViewById(R.id.layout_items);
        if (rows.getChildCount() == 0) {
            for (Object item : items) {
                binder.addInputItemView((InputItem) item, rows, inflater);
            }
            rows.setVisibility(View.VISIBLE);
        } else {
            rows.setVisibility(rows.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        layout.findViewById(R.id.iv_expand).setRotation(rows.getVisibility() == View.VISIBLE ? 180f : 0f);
        if (callback != null) {
            callback.onDone();
        }
    }
}
