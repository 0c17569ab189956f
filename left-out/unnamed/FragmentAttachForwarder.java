/*
 * Forwards attach events from the listener interface to the wrapped fragment's onAttachFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class  FragmentAttachForwarder implements FragmentAttachListener{

    public final Fragment fragment;

    /**
     * The target fragment is fixed here; the fragment being attached arrives later through
     * attachFragment.
     */
    public FragmentAttachForwarder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void attachFragment(Fragment fragment) {
        this.fragment.onAttachFragment(fragment);
    }
}
