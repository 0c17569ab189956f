/*
 * Finds four corner points of a region of set cells in a BitGrid, starting from a point. The
 * constructor centres a square of side n around that point (side 10 at the grid centre by default)
 * and rejects it if it falls outside the grid. findCorners grows the box side by side until no
 * border crosses set cells. It then searches diagonals inward from each box corner with
 * findBlackPoint and returns the points it finds, each nudged by one unit. Any failure, from the
 * box leaving the grid to a corner with no set cell, throws SharedException.
 */
package unnamed;

public final class QuadrangleDetector
{
    public final BitGrid matrix;
    public final int width;
    public final int height;
    /**
     * left and right are centred on n2, and top and bottom on n3, each half the side length away.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public QuadrangleDetector(final BitGrid matrix) throws SharedException {
        // The defaults are side 10, n2 from half the grid height and n3 from half the width. This
        // matches the check below, where right is tested against height and bottom against width.
        this(matrix, 10, matrix.height / 2, matrix.width / 2);
    }
    
    public QuadrangleDetector(final BitGrid matrix, final int n, final int n2, final int n3) throws SharedException {
        this.matrix = matrix;
        this.width = matrix.width;
        this.height = matrix.height;
        // Worked example: side 10 gives n4 = 5. On a grid of width 100 and height 60, n2 = 30 and
        // n3 = 50 give left 25, right 35, top 45 and bottom 55, which passes the check.
        final int n4 = n / 2;
        this.left = n2 - n4;
        this.right = n2 + n4;
        this.top = n3 - n4;
        this.bottom = n3 + n4;
        // Throws when the starting box already reaches or passes a limit, so the search always
        // begins inside the grid.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.width || this.right >= this.height) {
            throw SharedException.getInstance();
        }
    }
    
    // Checks whether any cell between start and end (inclusive) on the given row or column is set.
    public final boolean hasBlackRun(int start, final int end, final int fixed, final boolean horizontal) {
        final BitGrid matrix = this.matrix;
        // Horizontal runs vary the first coordinate passed to get, with the second held fixed;
        // vertical runs swap the two.
        if (horizontal) {
            for (; start <= end; ++start) {
                if (matrix.get(start, fixed)) {
                    return true;
                }
            }
            return false;
        }
        for (; start <= end; ++start) {
            if (matrix.get(fixed, start)) {
                return true;
            }
        }
        return false;
    }
    
    public final GridPoint[] findCorners() throws SharedException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        // sizeExceeded records that an edge reached its limit. blackFoundOnBorder forces another
        // full pass whenever any edge moved over set cells.
        boolean sizeExceeded = false;
        boolean blackFoundOnBorder = true;
        boolean blackFoundOnRight = false;
        boolean blackFoundOnBottom = false;
        boolean blackFoundOnLeft = false;
        boolean blackFoundOnTop = false;
        // Grow the rectangle outwards until every border is free of set cells.
        while (blackFoundOnBorder) {
            blackFoundOnBorder = false;
            // Each edge moves outward while it finds set cells, and also while it has found none
            // yet. It stops on the first clear line after set cells. For right columns clear,
            // clear, set, set, clear, right advances four times and stops on the fifth. The found
            // flags persist across passes, so in later passes an edge moves only while its line
            // has set cells.
            boolean rightNotWhite = true;
            while ((rightNotWhite || !blackFoundOnRight) && right < this.height) {
                rightNotWhite = this.hasBlackRun(top, bottom, right, false);
                if (rightNotWhite) {
                    ++right;
                    blackFoundOnRight = true;
                    blackFoundOnBorder = true;
                }
                else if (!blackFoundOnRight) {
                    ++right;
                }
            }
            // The right edge is bounded by height and the bottom edge by width, as in the
            // constructor.
            if (right >= this.height) {
                sizeExceeded = true;
                break;
            }
            boolean bottomNotWhite = true;
            while ((bottomNotWhite || !blackFoundOnBottom) && bottom < this.width) {
                bottomNotWhite = this.hasBlackRun(left, right, bottom, true);
                if (bottomNotWhite) {
                    ++bottom;
                    blackFoundOnBottom = true;
                    blackFoundOnBorder = true;
                }
                else if (!blackFoundOnBottom) {
                    ++bottom;
                }
            }
            if (bottom >= this.width) {
                sizeExceeded = true;
                break;
            }
            boolean leftNotWhite = true;
            while ((leftNotWhite || !blackFoundOnLeft) && left >= 0) {
                leftNotWhite = this.hasBlackRun(top, bottom, left, false);
                if (leftNotWhite) {
                    --left;
                    blackFoundOnLeft = true;
                    blackFoundOnBorder = true;
                }
                else if (!blackFoundOnLeft) {
                    --left;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean topNotWhite = true;
            while ((topNotWhite || !blackFoundOnTop) && top >= 0) {
                topNotWhite = this.hasBlackRun(left, right, top, true);
                if (topNotWhite) {
                    --top;
                    blackFoundOnTop = true;
                    blackFoundOnBorder = true;
                }
                else if (!blackFoundOnTop) {
                    --top;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw SharedException.getInstance();
        }
        // n limits the diagonal length: each corner search tries i from 1 up to n - 1 and stops at
        // the first hit.
        final int n = right - left;
        GridPoint bottomRight = null;
        int i;
        GridPoint bottomLeft;
        // The bottom-left search walks segments from (left, bottom - i) to (left + i, bottom), one
        // unit longer each round.
        for (i = 1, bottomLeft = null; bottomLeft == null && i < n; bottomLeft = this.findBlackPoint(left, bottom - i, left + i, bottom), ++i) {}
        if (bottomLeft == null) {
            throw SharedException.getInstance();
        }
        GridPoint topLeft;
        for (i = 1, topLeft = null; topLeft == null && i < n; topLeft = this.findBlackPoint(left, top + i, left + i, top), ++i) {}
        if (topLeft == null) {
            throw SharedException.getInstance();
        }
        GridPoint topRight;
        for (i = 1, topRight = null; topRight == null && i < n; topRight = this.findBlackPoint(right, top + i, right - i, top), ++i) {}
        if (topRight == null) {
            throw SharedException.getInstance();
        }
        for (i = 1; bottomRight == null && i < n; bottomRight = this.findBlackPoint(right, bottom - i, right - i, bottom), ++i) {}
        if (bottomRight == null) {
            throw SharedException.getInstance();
        }
        final float bottomRightX = bottomRight.x;
        final float bottomRightY = bottomRight.y;
        final float bottomLeftX = bottomLeft.x;
        final float bottomLeftY = bottomLeft.y;
        final float topRightX = topRight.x;
        final float topRightY = topRight.y;
        final float topLeftX = topLeft.x;
        final float topLeftY = topLeft.y;
        // When the bottom-right point lies left of half the height, each point moves one unit
        // along a different diagonal. Otherwise all four points move one unit inward toward the
        // box centre.
        if (bottomRightX < this.height / 2.0f) {
            // The returned order is the top-left, bottom-left, top-right and bottom-right search
            // results.
            return new GridPoint[] { new GridPoint(topLeftX - 1.0f, topLeftY + 1.0f), new GridPoint(bottomLeftX + 1.0f, bottomLeftY + 1.0f), new GridPoint(topRightX - 1.0f, topRightY - 1.0f), new GridPoint(bottomRightX + 1.0f, bottomRightY - 1.0f) };
        }
        return new GridPoint[] { new GridPoint(topLeftX + 1.0f, topLeftY + 1.0f), new GridPoint(bottomLeftX + 1.0f, bottomLeftY - 1.0f), new GridPoint(topRightX - 1.0f, topRightY + 1.0f), new GridPoint(bottomRightX - 1.0f, bottomRightY - 1.0f) };
    }
    
    // Walks the segment from (fromX, fromY) to (toX, toY) and returns the first set cell, or null.
    public final GridPoint findBlackPoint(final float fromX, final float fromY, final float toX, final float toY) {
        final int steps = GeometryUtil.round(GeometryUtil.distance(fromX, fromY, toX, toY));
        final float stepCount = steps;
        // A zero step count makes these divisions infinite or NaN, but then the loop below does
        // not run and null is returned.
        final float stepX = (toX - fromX) / stepCount;
        final float stepY = (toY - fromY) / stepCount;
        // Samples run from the start point up to, but not including, the end point.
        for (int i = 0; i < steps; ++i) {
            final float index = i;
            final int x = GeometryUtil.round(index * stepX + fromX);
            final int y = GeometryUtil.round(index * stepY + fromY);
            if (this.matrix.get(x, y)) {
                // The hit is returned at its rounded grid cell, not at the exact sample point.
                return new GridPoint(x, y);
            }
        }
        return null;
    }
}
