/*
 * filter walks the items in order, collecting the matching apps under each LetterKey header. Each
 * finished group goes to addGroup, which copies the header, its letter and its matches into the
 * result only when the group has at least one match.
 */
package unnamed;

import android.text.TextUtils;

import app.dalsatix.passstore.module.keyedit.PackageDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Narrows a letter list of apps to those whose title or package holds a keyword; groups left
 * empty go, with their letters.
 */
public final class ListLoader {
    public AppListData filter(AppListData data, String keyword) {
        // With no data or no keyword, the same object comes back, not a copy.
        if (data == null || TextUtils.isEmpty(keyword)) {
            return data;
        }
        // The keyword is lowered once in the root locale, the same way matches lowers title and
        // package, so the search ignores case.
        String text = keyword.toLowerCase(Locale.ROOT);
        AppListData result = new AppListData();
        // Items before the first header are grouped under null and dropped by addGroup.
        LetterKey header = null;
        List<Object> group = new ArrayList<>();
        for (Object item : data.items) {
            if (item instanceof LetterKey) {
                addGroup(result, header, group);
                header = (LetterKey) item;
                group = new ArrayList<>();
            } else if (matches((PackageDetailInfo) item, text)) {
                group.add(item);
            }
        }
        // The last group has no following header to flush it.
        addGroup(result, header, group);
        return result;
    }

    public static boolean matches(PackageDetailInfo info, String lowerText) {
        return (info.title != null && info.title.toLowerCase(Locale.ROOT).contains(lowerText))
                || (info.packageName != null && info.packageName.toLowerCase(Locale.ROOT).contains(lowerText));
    }

    public static void addGroup(AppListData result, LetterKey header, List<Object> group) {
        if (header != null && !group.isEmpty()) {
            result.letters.add(header.letter);
            result.items.add(header);
            result.items.addAll(group);
        }
    }
}
