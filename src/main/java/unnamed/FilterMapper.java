package unnamed;

import android.text.TextUtils;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Picks the keys a filter shows and sorts them. Sorted by name, each run of keys with the same
 * initial letter is headed by that letter (a String item), which the letter index jumps to.
 */
public final class FilterMapper implements Function<List<KeyEntity>, List<Object>> {
    public final FilterOptions filter;

    public FilterMapper(FilterOptions filter) {
        this.filter = filter;
    }

    /**
     * The index letter of a key: the first letter of its title's initials (pinyin initials for
     * Chinese), or # when that is not A to Z.
     */
    public static String letterOf(KeyEntity key) {
        String initials = PinyinInitials.toInitials(1, key.getBean().title);
        char c = TextUtils.isEmpty(initials) ? '#' : Character.toUpperCase(initials.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public List<Object> apply(List<KeyEntity> keys) {
        ArrayList<KeyEntity> picked = new ArrayList<>();
        for (KeyEntity key : keys) {
            if (matches(key)) {
                picked.add(key);
            }
        }
        Collections.sort(picked, comparator());
        ArrayList<Object> items = new ArrayList<>(picked.size() + 27);
        String letter = null;
        for (KeyEntity key : picked) {
            if (filter.sortMode == 0) {
                String keyLetter = letterOf(key);
                if (!keyLetter.equals(letter)) {
                    letter = keyLetter;
                    items.add(letter);
                }
            }
            items.add(key);
        }
        return items;
    }

    public boolean matches(KeyEntity key) {
        // The archive template lists the archived keys; every other list leaves them out.
        if (TemplateIds.archive.equals(filter.templateId)) {
            if (!key.recycled) {
                return false;
            }
        } else if (key.recycled) {
            return false;
        } else if (filter.templateId != null) {
            String templateId = TextUtils.isEmpty(key.templateId) ? TemplateIds.account : key.templateId;
            if (!filter.templateId.equals(templateId)) {
                return false;
            }
        }
        KeyItem item = key.getBean();
        if (filter.tagId != 0L && !hasTag(item, filter.tagName, String.valueOf(filter.tagId))) {
            return false;
        }
        if (!TextUtils.isEmpty(filter.searchText)) {
            String text = filter.searchText.toLowerCase(Locale.ROOT);
            if (contains(item.title, text) || contains(item.username, text) || contains(item.desc, text)) {
                return true;
            }
            // A search also finds a key by the name of one of its tags.
            if (item.tags == null) {
                return false;
            }
            for (String tag : item.tags) {
                if (tag != null && tag.toLowerCase(Locale.ROOT).contains(text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A key's tags are matched by the tag's name or its id.
     */
    public static boolean hasTag(KeyItem item, String tagName, String tagId) {
        return item.tags != null && (item.tags.contains(tagName) || item.tags.contains(tagId));
    }

    public static boolean contains(String value, String lowerText) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(lowerText);
    }

    /**
     * Mode 0 sorts by index letter, then title, always A to Z (# last). Mode 2 sorts by creation
     * time; 1 and the others by modification time. ascending orders the times oldest first.
     */
    public Comparator<KeyEntity> comparator() {
        if (filter.sortMode == 0) {
            return (a, b) -> {
                String letterA = letterOf(a);
                String letterB = letterOf(b);
                if (!letterA.equals(letterB)) {
                    return "#".equals(letterA) ? 1 : ("#".equals(letterB) ? -1 : letterA.compareTo(letterB));
                }
                String titleA = a.getBean().title == null ? "" : a.getBean().title;
                String titleB = b.getBean().title == null ? "" : b.getBean().title;
                return titleA.compareToIgnoreCase(titleB);
            };
        }
        Comparator<KeyEntity> byTime = filter.sortMode == 2
                ? (a, b) -> Long.compare(a.createTime, b.createTime)
                : (a, b) -> Long.compare(a.updateTime, b.updateTime);
        return filter.ascending ? byTime : byTime.reversed();
    }
}
