package unnamed;

import app.dalsatix.passstore.R;

/**
 * The Premium screen. Buying Premium is not in this build, so it only says so.
 */
public final class PrimeFragment extends BaseFragment {

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_prime;
    }

    @Override
    public String getToolbarTitle() {
        return ResourceHelper.getString(R.string.title_setting_prime);
    }
}
