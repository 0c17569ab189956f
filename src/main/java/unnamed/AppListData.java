package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A letter list ready to show: its index letters, and its rows, where each group of items is
 * headed by its LetterKey.
 */
public final class AppListData {
    public final List<String> letters = new ArrayList<>();
    public final List<Object> items = new ArrayList<>();
}
