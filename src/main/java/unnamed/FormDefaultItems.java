package unnamed;

import app.dalsatix.passstore.R;

import java.util.ArrayList;

/**
 * The kinds of item the item-type popup offers first; an entry's value is the position of the
 * page that follows (FormPagerAdapter.getOrCreatePage).
 */
public final class FormDefaultItems {
    public static final ArrayList<ListPage.Entry> ITEMS = new ArrayList<>();

    static {
        ITEMS.add(new ListPage.Entry(R.drawable.twotone_short_text_24, R.string.label_item_kind_text, 0));
        ITEMS.add(new ListPage.Entry(R.drawable.twotone_calendar_today_24, R.string.label_item_kind_date, 1));
        ITEMS.add(new ListPage.Entry(R.drawable.twotone_list_24, R.string.label_item_kind_choice, 2));
    }

    private FormDefaultItems() {
    }
}
