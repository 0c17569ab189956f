package unnamed;

public abstract class VirtualNodeBase
{
    public String className;

    public final int[] scratchPair = new int[2];

    /**
     * Fill a reusable array with two values and return it, or null when the values
     * are negative or equal.
     */
    public final int[] buildPair(int first, int second)
    {
        if (first < 0
                || second < 0
                || first == second) {
            return null;
        }
        // Every call returns the same array, so a caller must read both values before calling
        // again.
        final int[] array = scratchPair;

        array[0] = first;
        array[1] = second;
        return array;
    }

    public abstract int[] findFocusedRect(int virtualViewId);

    public abstract int[] getNodeBounds(int virtualViewId);
}
