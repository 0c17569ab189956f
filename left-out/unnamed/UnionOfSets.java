/*
 * Combines two processors so that each count or limit query returns the larger of the two answers
 * for the same arguments. Equality, hashing and the text form are all built from the ordered left
 * and right pair. Swapping the operands therefore gives a different value, even though every query
 * answer stays the same.
 */
package unnamed;

public final class UnionOfSets implements ProcessorInterface {

    public final ProcessorInterface left;

    public final ProcessorInterface right;

    public UnionOfSets(ProcessorInterface processorInterface, ProcessorInterface uCurveProcessorInterface) {
        this.left = processorInterface;
        this.right = uCurveProcessorInterface;
    }

    @Override
    public final boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof UnionOfSets)) {
            return false;
        }
        UnionOfSets unionOfSets = (UnionOfSets) any;
        return Equality.areEqual(unionOfSets.left, this.left) && Equality.areEqual(unionOfSets.right, this.right);
    }

    @Override
    public final int hashCode() {
        // The right hash is weighted by 31, so hashes of 1 and 2 give 63, while 2 and 1 give 33.
        return this.left.hashCode() + this.right.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Prints as (left ∪ right), using each side's toString.
        return "(" + this.left + " ∪ " + this.right + ")";
    }

    @Override
    public final int maxCount(Density density) {
        // For example, left 3 and right 5 for the same density yield 5.
        return Math.max(this.left.maxCount(density), this.right.maxCount(density));
    }

    @Override
    public final int maxCountIn(Density density, LayoutDirection layoutDirection) {
        // The layout direction is passed unchanged to both sides before taking the maximum.
        return Math.max(this.left.maxCountIn(density, layoutDirection), this.right.maxCountIn(density, layoutDirection));
    }

    @Override
    public final int maxLimit(Density density) {
        return Math.max(this.left.maxLimit(density), this.right.maxLimit(density));
    }

    @Override
    public final int maxLimitIn(Density density, LayoutDirection layoutDirection) {
        return Math.max(this.left.maxLimitIn(density, layoutDirection), this.right.maxLimitIn(density, layoutDirection));
    }
}
