/*
 * Packs min and max width and height into one long. The first method caps height at 262142 and
 * limits width by the height it uses; the second does the same with width and height exchanged.
 * packFixed packs exact sizes after a non-negative check.
 */
package unnamed;

/**
 * Packs width and height limits into one long. The prioritized dimension is kept (up to 262142);
 * its size decides how large the other dimension may still be.
 */
public final class DimensionPacker {

  public DimensionPacker(int ignored) {
    this();
  }

  public static long packConstraintsWidthFirst(int minWidth, int maxWidth, int minHeight, int maxHeight) {
    // The full 262142 limit stays in force while the chosen size is below 8191.
    int otherLimit = 262142;
    int validatedMinHeight = Math.min(minHeight, 262142);
    int unbounded = Integer.MAX_VALUE;
    int validatedMaxHeight;
    if (maxHeight == Integer.MAX_VALUE) {
      validatedMaxHeight = Integer.MAX_VALUE;
    } else {
      validatedMaxHeight = Math.min(maxHeight, 262142);
    }
    int usedSize;
    // When the max height is unbounded, the min height decides the tier instead.
    if (validatedMaxHeight == Integer.MAX_VALUE) {
      usedSize = validatedMinHeight;
    } else {
      usedSize = validatedMaxHeight;
    }
    // Tiers: below 8191 the width may reach 262142; below 32767, 65534; below 65535, 32766;
    // otherwise 8190. For example, a max height of 40000 limits width to 32766.
    if (usedSize >= 8191) {
      if (usedSize < 32767) {
        otherLimit = 65534;
      } else if (usedSize < 65535) {
        otherLimit = 32766;
      } else {
        if (usedSize >= 262143) {
          PackedConstraints.checkMaxSize(usedSize);
          Preconditions2.fail();
          return 0L;
        }
        otherLimit = 8190;
      }
    }
    // An unbounded max width stays Integer.MAX_VALUE; a bounded one is clipped to the tier limit,
    // and so is the min width.
    int validatedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(otherLimit, maxWidth) : unbounded;
    return PackedConstraints.pack(Math.min(otherLimit, minWidth), validatedMaxWidth,
        validatedMinHeight, validatedMaxHeight);
  }

  public static long packConstraintsHeightFirst(int minWidth, int maxWidth, int minHeight, int maxHeight) {
    int otherLimit = 262142;
    int validatedMinWidth = Math.min(minWidth, 262142);
    int unbounded = Integer.MAX_VALUE;
    int validatedMaxWidth;
    if (maxWidth == Integer.MAX_VALUE) {
      validatedMaxWidth = Integer.MAX_VALUE;
    } else {
      validatedMaxWidth = Math.min(maxWidth, 262142);
    }
    int usedSize;
    if (validatedMaxWidth == Integer.MAX_VALUE) {
      usedSize = validatedMinWidth;
    } else {
      usedSize = validatedMaxWidth;
    }
    // Same tiers as the first method, with width choosing the cap for height.
    if (usedSize >= 8191) {
      if (usedSize < 32767) {
        otherLimit = 65534;
      } else if (usedSize < 65535) {
        otherLimit = 32766;
      } else {
        if (usedSize >= 262143) {
          PackedConstraints.checkMaxSize(usedSize);
          Preconditions2.fail();
          return 0L;
        }
        otherLimit = 8190;
      }
    }
    int validatedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(otherLimit, maxHeight) : unbounded;
    return PackedConstraints.pack(validatedMinWidth, validatedMaxWidth,
        Math.min(otherLimit, minHeight), validatedMaxHeight);
  }

  public static long packFixed(int width, int height) {
    // The non-short-circuit & evaluates both tests; a negative width or height is reported through
    // Checks.check before packing.
    if (!(height >= 0 & width >= 0)) {
      Checks.check("width and height must be >= 0");
    }
    return PackedConstraints.packTight(width, width, height, height);
  }

  private DimensionPacker() {}
}
