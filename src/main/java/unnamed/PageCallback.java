package unnamed;

import java.util.ArrayList;

/**
 * What a page of the item-type popup chose. Kind 0, the first page: its value is the page to go
 * to. Kind 1, a text field's input kind; kind 2, a date format or pattern; kind 3, a choice's
 * options. Kinds 1 to 3 hand the choice to the popup's generateCallback and close the popup.
 */
public final class PageCallback {
    public final FormPagerAdapter adapter;
    public final int kind;

    public PageCallback(FormPagerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public void onItemSelected(int value) {
        ValueChangeListener2 listener = adapter.generateCallback;
        switch (kind) {
            case 0:
                adapter.initialPage = value;
                adapter.setPage(1, true);
                return;
            case 1:
                adapter.dismiss();
                if (listener != null) {
                    listener.onRangeChanged(0, value);
                }
                return;
            default:
                adapter.dismiss();
                if (listener != null) {
                    listener.onRangeChanged(1, value);
                }
        }
    }

    public void onTextEntered(String text) {
        adapter.dismiss();
        if (adapter.generateCallback != null) {
            adapter.generateCallback.onTextEntered(text);
        }
    }

    public void onItemsSelected(ArrayList items) {
        adapter.dismiss();
        if (adapter.generateCallback != null) {
            adapter.generateCallback.onItemsSelected(items);
        }
    }
}
