/*
 * Key pairing a fragment with a string tag, both handed unchanged to FragmentKeyBase.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentKey extends FragmentKeyBase {
  public FragmentKey(Fragment fragment, String tag) {
    super(fragment, tag);
  }
}
