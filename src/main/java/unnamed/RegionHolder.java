/*
 * Holds a single Region that is created empty with the holder and never replaced.
 */
package unnamed;

import android.graphics.Region;

public final class RegionHolder {
  public final Region region = new Region();
}
