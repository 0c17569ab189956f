/*
 * Tracks a 2D position and a direction vector. rotate turns both around the origin using a reused
 * Matrix. advance moves the position at a right angle to the direction.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.Arrays;

public final class PathMatrixHelper {
   public final float[] direction = new float[2];
   public final Matrix matrix;
   public final float[] position = new float[2];

   public PathMatrixHelper() {
      this.direction[0] = 1.0F;
      this.matrix = new Matrix();
   }

   public final void advance(float distance) {
      float[] points = this.direction;
      // Heading is the direction's angle plus 90 degrees: with direction (1, 0) it is pi/2, so
      // advance(5) from the origin moves to (0, 5).
      float angle = (float)(Math.atan2((double)points[1], (double)points[0]) + (Math.PI / 2));
      float[] pos = this.position;
      double x = (double)pos[0];
      double step = (double)distance;
      double heading = (double)angle;
      pos[0] = (float)(Math.cos(heading) * step + x);
      points = this.position;
      distance = (float)(points[1] + Math.sin(heading) * step);
      points[1] = distance;
   }

   public final void reset() {
      Arrays.fill(this.position, 0.0F);
      float[] dir = this.direction;
      Arrays.fill(dir, 0.0F);
      // Restores the starting state: position at the origin and direction (1, 0).
      dir[0] = 1.0F;
      this.matrix.reset();
   }

   public final void rotate(float degrees) {
      Matrix rotation = this.matrix;
      rotation.reset();
      rotation.setRotate(degrees);
      // Rotation is around the origin, so the position turns too: rotating (0, 5) by 90 degrees
      // gives (-5, 0).
      rotation.mapPoints(this.position);
      rotation.mapPoints(this.direction);
   }
}
