/*
 * Mutable holder for a single Android Shader reference, initially null.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderHolder {
    public Shader shader;
}
