/*
 * Search screen whose content fragment is a new ViewHidingFragment each call.
 */
package unnamed;

public final class DataRecordFactory extends BaseSearchFragment<ViewHidingFragment> {
    @Override
    public ViewHidingFragment createContentFragment() {
        return new ViewHidingFragment();
    }
}
