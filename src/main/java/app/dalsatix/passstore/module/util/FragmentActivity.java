package app.dalsatix.passstore.module.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.dalsatix.passstore.R;

import unnamed.BaseFragment;
import unnamed.BaseLockActivity;

/**
 * Hosts one fragment, named in the intent, under the base layout's toolbar, and takes the toolbar
 * title from it.
 */
public class FragmentActivity extends BaseLockActivity {
    public static final String EXTRA_FRAGMENT = "fragment_class";
    public static final String EXTRA_ARGUMENTS = "fragment_arguments";

    public int containerId;

    public static Intent createIntent(Context context, Class fragmentClass) {
        return createIntent(context, fragmentClass, null);
    }

    public static Intent createIntent(Context context, Class fragmentClass, Bundle arguments) {
        return createIntent(context, fragmentClass, arguments, FragmentActivity.class);
    }

    /**
     * An intent that opens the fragment class, with the arguments, in the given host activity.
     */
    public static Intent createIntent(Context context, Class fragmentClass, Bundle arguments, Class hostClass) {
        Intent intent = new Intent(context, hostClass);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
        if (arguments != null) {
            intent.putExtra(EXTRA_ARGUMENTS, arguments);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id, so that a recreated screen (a theme change) gets its fragment back.
        containerId = R.id.container;
        container.setId(containerId);
        setContentView(container);
        String fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT);
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
        if (fragment == null && fragmentName != null) {
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
        }
        if (fragment != null) {
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).hasTitle()) {
                setTitle(((BaseFragment) fragment).getToolbarTitle());
            }
            // A full-screen fragment (the key editor) brings its own toolbar instead of this one.
            View appBar = findViewById(R.id.appbar);
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isFullScreenMode() && appBar != null) {
                appBar.setVisibility(View.GONE);
            }
        }
    }
}
