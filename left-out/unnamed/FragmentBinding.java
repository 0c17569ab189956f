/*
 * Concrete binding of a fragment to a named contract, adding nothing beyond its base.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentBinding extends FragmentBindingBase {

    public FragmentBinding(Fragment fragment, String contractName) {
        super(fragment, contractName);
    }
}
