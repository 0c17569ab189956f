/*
 * An immutable pair of a row id and an optional overview text, passed to the key_data update
 * adapter. Equality, hashing and the text form all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateOverviewItem {
    public final long itemId;
    public final String overview;

    public UpdateOverviewItem(long id, String overview) {
        this.itemId = id;
        this.overview = overview;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UpdateOverviewItem))
            return false;
        UpdateOverviewItem it = (UpdateOverviewItem) other;
        if (this.itemId != it.itemId)
            return false;

        // The overview comparison accepts two nulls as equal.
        if (!Intrinsics.areEqual(this.overview, it.overview))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is the id's hash times 31 plus the overview's hash, with 0 for null. For example,
        // id 5 with no overview gives 5 × 31 + 0 = 155.
        int h = Long.hashCode(this.itemId);
        h = h * 31;

        h = h + ((this.overview == null) ? 0 : this.overview.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "UpdateOverviewItem(id=" + this.itemId + ", overview=" + this.overview + ')';
    }
}
