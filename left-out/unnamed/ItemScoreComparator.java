/*
 * Orders ScoredItem objects by their Score fields in four tiers; each tier is consulted only when
 * the one before it ties.
 */
package unnamed;

import java.util.Comparator;

public final class ItemScoreComparator implements Comparator {
    public static final ItemScoreComparator INSTANCE = new ItemScoreComparator();

    private ItemScoreComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ScoredItem scoredItem = (ScoredItem) obj;
        ScoredItem scoredItem2 = (ScoredItem) obj2;
        Score score = scoredItem.getScore();
        Score score2 = scoredItem2.getScore();
        // Here and for fourth the arguments are swapped, so those tiers sort descending while
        // secondary and tertiary sort ascending: a primary of 0.9 comes before 0.5. Float.compare
        // ranks NaN above every number, so a NaN primary comes first.
        int compare = Float.compare(score2.primary, score.primary);
        if (compare != 0) {
            return compare;
        }
        int compare2 = Float.compare(score.secondary, score2.secondary);
        if (compare2 != 0) {
            return compare2;
        }
        int compare3 = Float.compare(score.tertiary, score2.tertiary);
        if (compare3 != 0) {
            return compare3;
        }
        return Float.compare(score2.fourth, score.fourth);
    }
}
