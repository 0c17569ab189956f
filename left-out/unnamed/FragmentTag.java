/*
 * Tag tied to a fragment, passing both straight to TagBase.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTag extends TagBase {
    public FragmentTag(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}
