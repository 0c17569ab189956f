/*
 * Applies the listed transforms to a Path from last to first, skipping null or disabled ones. Each
 * passes its translations divided by 100 and its rotation divided by 360 to
 * MatrixUtil.applyToPath.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public class TransformStack {
    public final ArrayList transforms = new ArrayList();

    public final void applyTo(Path path) {
        for (int size = this.transforms.size() - 1; size >= 0; size--) {
            Transform transform = (Transform) this.transforms.get(size);
            Matrix matrix = MatrixUtil.IDENTITY;
            if (transform != null && !transform.disabled) {
                MatrixUtil.applyToPath(path, transform.translationX.getValue() / 100.0f,
                        transform.translationY.getValue() / 100.0f, transform.rotation.getValue() / 360.0f);
            }
        }
    }
}
