/*
 * Supplies the Fragment for a given position index.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    public Fragment getFragment(int position);
}
