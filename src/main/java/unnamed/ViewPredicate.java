/*
 * A single-method test that reports whether a View is accepted.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean accept(View view);
}
