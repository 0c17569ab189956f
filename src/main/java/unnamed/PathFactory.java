/*
 * Lets subclasses decide the shape of a Path between two points.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathFactory {

    public abstract Path createPath(float startX, float startY, float endX, float endY);
}
