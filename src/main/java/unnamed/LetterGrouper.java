/*
 * Sorts a list of SortableItem in place and groups it by the upper-cased first character of each
 * sort key. It then copies the groups into a new map ordered by LetterIndexBar.getDefaultLetter().
 * A group whose letter is missing from that list is left out of the result, and this includes "#"
 * when the list lacks it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class LetterGrouper {
    public static final LetterGrouper instance = new LetterGrouper();

    private LetterGrouper() {}

    // Groups the sorted items by their first letter, in side bar order; unknown letters go under "#"
    public static LinkedHashMap groupByLetter(ArrayList list) {
        LinkedHashMap sections = new LinkedHashMap();
        try {
            // A null or empty list returns sections empty; an exception returns sections as built
            // so far, which may be partly filled.
            if (list != null) {
                if (!list.isEmpty()) {
                    Collections.sort(list);
                    List<String> letters = LetterIndexBar.getDefaultLetter();
                    for (SortableItem item : (ArrayList<SortableItem>) list) {
                        LetterKey key = new LetterKey();
                        // Upper-casing uses the default locale, so "zebra" gives "Z". An empty
                        // sort key, or a character that is not in the letter list, falls back to
                        // "#".
                        String letter = !TextUtils.isEmpty(item.getSortKey()) ? item.getSortKey().substring(0, 1).toUpperCase(Locale.getDefault()) : null;
                        if (letter != null && !letters.contains(letter)) {
                            letter = null;
                        }
                        if (letter == null) {
                            letter = "#";
                        }
                        key.letter = letter;
                        // A new LetterKey finds an earlier group only if LetterKey equality and
                        // hashing follow its letter.
                        List letterList = (List) sections.get(key);
                        if (letterList == null) {
                            letterList = new ArrayList();
                            sections.put(key, letterList);
                        }
                        letterList.add(item);
                    }
                    LinkedHashMap result = new LinkedHashMap();
                    if (!sections.isEmpty()) {
                        for (String letter : letters) {
                            LetterKey letterKey = new LetterKey(0);
                            letterKey.letter = letter;
                            if (sections.containsKey(letterKey)) {
                                result.put(letterKey, sections.get(letterKey));
                            }
                        }
                    }
                    sections.clear();
                    return result;
                }
            }
            return sections;
        } catch (Exception e) {
            return sections;
        }
    }
}
