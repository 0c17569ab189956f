/*
 * Checks a candidate centre pattern in a BitGrid, where true cells count as dark. The caller finds
 * a horizontal light-dark-light run and passes its three counts. probeCandidate then scans the
 * same column up and down to see whether the vertical run has the same shape. A centre confirmed
 * both ways is merged with any nearby earlier candidate held in the candidates list. The merged
 * centre is returned only on that second sighting; a first sighting is stored and the method
 * returns null.
 */
package unnamed;

import java.util.ArrayList;

public final class FinderPatternScanner {
    public final BitGrid matrix;
    public final ArrayList candidates;
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float moduleSize;
    /**
     * Scratch counts for the vertical scan, reset at the start of every probeCandidate call.
     */
    public final int[] stateCounts;

    public FinderPatternScanner(BitGrid matrix, int left, int top, int width, int height, float moduleSize) {
        this.matrix = matrix;
        this.candidates = new ArrayList(5);
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.stateCounts = new int[3];
    }

    /**
     * Passes only if each of the three counts is within less than half a module of moduleSize. For
     * moduleSize 4 the tolerance is 2, so {3,5,4} passes and {4,6,4} fails.
     */
    public final boolean isCloseToModuleSize(int[] reading) {
        float threshold = this.moduleSize;
        float delta = threshold / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(threshold - reading[i]) >= delta) {
                return false;
            }
        }
        return true;
    }

    public final PatternCenter probeCandidate(int row, int midX, int[] stateCounts) {
        int s0 = stateCounts[0];
        int s1 = stateCounts[1];
        int s2 = stateCounts[2];
        int stateCountsTotal = s0 + s1 + s2;

        // midX is the end of the horizontal run, so this steps back over the right light part and
        // half the dark part. For midX 20 and counts {4,4,4}, this gives 20-4-2 = 14.
        float centerJ = midX - s2 - (s1 / 2.0f);
        int x = (int) centerJ;

        // Each vertical run may hold at most twice the horizontal dark count. Once a count passes
        // this, the loop breaks and the later checks reject the candidate.
        int borderAreaNumber = s1 * 2;
        BitGrid matrix = this.matrix;
        int imgH = matrix.height;

        int[] counts = this.stateCounts;
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;

        // Walk upwards through the dark centre, then the light ring above it
        int up;
        for (up = row; up >= 0 && matrix.get(x, up); up--) {
            if (counts[1] > borderAreaNumber) {
                break;
            }
            counts[1]++;
        }
        float centerI = Float.NaN;
        // If up fell below 0, the dark centre touched the top edge and no upper light border
        // exists, so the candidate fails.
        if (up >= 0 && counts[1] <= borderAreaNumber) {
            for (; up >= 0 && !matrix.get(x, up); up--) {
                if (counts[0] > borderAreaNumber) {
                    break;
                }
                counts[0]++;
            }
            if (counts[0] <= borderAreaNumber) {
                // Walk downwards through the dark centre, then the light ring below it
                int down;
                for (down = row + 1; down < imgH && matrix.get(x, down); down++) {
                    if (counts[1] > borderAreaNumber) {
                        break;
                    }
                    counts[1]++;
                }
                // down equal to imgH means the dark centre ran to the bottom edge.
                if (down != imgH && counts[1] <= borderAreaNumber) {
                    for (; down < imgH && !matrix.get(x, down); down++) {
                        if (counts[2] > borderAreaNumber) {
                            break;
                        }
                        counts[2]++;
                    }
                    int last = counts[2];
                    // The vertical total must be within 40% of the horizontal total. For a
                    // horizontal total of 12, |v-12|*5 < 24 allows vertical totals from 8 to 16.
                    if (last <= borderAreaNumber
                            && Math.abs(counts[0] + counts[1] + last - stateCountsTotal) * 5 < stateCountsTotal * 2
                            && isCloseToModuleSize(counts)) {
                        // down is the first row past the lower light run. Subtracting that run and
                        // half the dark run gives the vertical middle of the dark centre.
                        centerI = down - counts[2] - counts[1] / 2.0f;
                    }
                }
            }
        }

        if (!Float.isNaN(centerI)) {
            float estimatedModuleSize = (stateCounts[0] + stateCounts[1] + stateCounts[2]) / 3.0f;
            ArrayList candidates = this.candidates;
            for (PatternCenter center : (ArrayList<PatternCenter>) candidates) {
                float moduleSize = center.moduleSize;
                float centerX = center.x;
                float centerY = center.y;
                if (Math.abs(centerI - centerY) <= estimatedModuleSize && Math.abs(centerJ - centerX) <= estimatedModuleSize) {
                    float diff = Math.abs(estimatedModuleSize - moduleSize);
                    // A nearby candidate whose module size differs by more than 1 and by more than
                    // its own size is skipped, and the search moves on to the next one.
                    if (!(diff <= 1.0f) && !(diff <= moduleSize)) {
                        continue;
                    }
                    float combinedX = (centerX + centerJ) / 2.0f;
                    float combinedY = (centerY + centerI) / 2.0f;
                    float combinedSize = (center.moduleSize + estimatedModuleSize) / 2.0f;
                    return new PatternCenter(combinedX, combinedY, combinedSize);
                }
            }
            // A first sighting is remembered for a later match, and the method falls through to
            // return null.
            candidates.add(new PatternCenter(centerJ, centerI, estimatedModuleSize));
        }
        return null;
    }
}
