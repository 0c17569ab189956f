package unnamed;

import java.util.ArrayList;

/**
 * What the item-type popup (FormPagerAdapter) hands back: a kind with its sub-kind (a text field's
 * input kind, a date's format), a custom date pattern, or the options of a choice.
 */
public interface ValueChangeListener2 {
    void onRangeChanged(int type, int value);

    void onTextEntered(String text);

    void onItemsSelected(ArrayList items);
}
