/*
 * A base fragment that subclasses shape by overriding hook methods. These hooks choose a content
 * layout, a menu, a title, full-screen mode, event bus registration and deferred window-inset
 * handling. In full-screen mode, onCreateView builds its own toolbar scaffold and places the
 * content inside it; otherwise the content view is the fragment's root. onBecomeVisible runs once,
 * the first time onResume or setUserVisibleHint sees dataReady true while hasLoaded is still
 * false. onDestroy releases the handler, views, disposables and listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.dalsatix.passstore.R;

import androidx.core.view.ViewCompat;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;
import toolkit.ui.widget.common.CommonAppBarLayout;
import toolkit.ui.widget.common.CommonToolBar;

public class BaseFragment extends Fragment {
    /**
     * Listeners whose onActivityResult receives each result before this fragment's own handling.
     * The registry is emptied in onDestroy.
     */
    public final ListenerRegistry listeners = new ListenerRegistry();

    /**
     * In full-screen mode this is the inflated toolbar layout. Otherwise it is the content view,
     * which is null when getContentLayoutId returns 0.
     */
    public View rootView;
    public ViewGroup containerView;
    public CoordinatorLayout coordinatorLayout;
    public CommonAppBarLayout appBarLayout;
    /**
     * Found in the full-screen layout, or taken from the host activity on first use of getToolBar.
     * onDestroy resets it to null.
     */
    public CommonToolBar toolBar;

    /**
     * Created on first use of getMainHandler and bound to the main looper. onDestroy clears and
     * nulls it, so a later call builds a fresh one.
     */
    public Handler mainHandler;

    /**
     * Set when a menu is inflated, and consumed by the next onPrepareOptionsMenu so the menu is
     * tinted only once per inflation.
     */
    public boolean menuPending = false;
    public boolean toolbarMenuInitialized;
    public CompositeDisposable visibilityTask;
    /**
     * Together these make onBecomeVisible fire at most once per fragment instance. Only hasLoaded
     * is set in this class.
     */
    public boolean dataReady = false;
    public boolean hasLoaded = false;

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Only KeyEditFragment uses full-screen mode (it overrides this). This decides both the view tree built in
     * onCreateView and the container id.
     */
    public boolean isFullScreenMode() {
        return false;
    }

    /**
     * Needs rootView in the non-full-screen case. Call it only between onCreateView and onDestroy,
     * and only when a content layout exists, or rootView.getId() fails on null.
     */
    public final int getContainerId() {
        if (this.isFullScreenMode()) {
            return R.id.layout_container;
        } else {
            return this.rootView.getId();
        }
    }

    /**
     * Returning 0 means no content view is inflated in either mode.
     */
    public int getContentLayoutId() {
        return 0;
    }

    public final Handler getMainHandler() {
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        return this.mainHandler;
    }

    /**
     * Returning 0 means no menu is inflated, neither through the options menu nor into the
     * toolbar.
     */
    public int getMenuResId() {
        return 0;
    }

    public String getToolbarTitle() {
        return null;
    }

    public int getToolbarLayoutId() {
        return R.layout.layout_toolbar;
    }

    public final CommonToolBar getToolBar() {
        // Falls back to the activity's toolbar when none was found in this fragment's own layout.
        // This requires the host to be a BaseActivity.
        if (this.toolBar == null) {
            this.toolBar = ((BaseActivity) this.getActivity()).toolbar;
        }

        return this.toolBar;
    }

    public void onArgumentsReady(Bundle arguments) {
    }

    public void onToolbarCreated(Toolbar toolBar) {
    }

    public boolean hasTitle() {
        return this.getToolbarTitle() != null;
    }

    /**
     * Any other activity type fails the cast with ClassCastException. A detached fragment gets the
     * clearer IllegalStateException.
     */
    public final BaseActivity requireBaseActivity() {
        BaseActivity activity = (BaseActivity) this.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        } else {
            return activity;
        }
    }

    /**
     * Decides the event bus register and unregister pair in onViewCreated and onDestroyView;
     * TemplateListFragment registers.
     */
    public boolean needsRegistration() {
        return false;
    }

    public boolean isLiftOnScrollEnabled() {
        return ThemeManager2.lightNavBar;
    }

    /**
     * TagFilterFragment turns this off.
     */
    public boolean isDeferredLoadAllowed() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null snapshot means no listeners are registered. Listeners run before super, so they
        // see the result first.
        Object[] listenerArray = this.listeners.snapshot();
        if (listenerArray != null) {
            for (Object listener : listenerArray) {
                ((RegistryListener) listener).onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    final public void onCreate(Bundle savedInstanceState) {
        Object[] listenerArray = this.listeners.snapshot();
        if (listenerArray != null) {
            for (Object listener : listenerArray) {
                ((RegistryListener) listener).getClass();
            }
        }

        super.onCreate(savedInstanceState);

        // The hook runs after super.onCreate, and only when arguments were set. A fragment created
        // without arguments never sees it.
        if (this.getArguments() != null) {
            this.onArgumentsReady(this.getArguments());
        }
    }

    @Override
    final public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (this.getMenuResId() == 0) {
            super.onCreateOptionsMenu(menu, inflater);
        } else {
            // Marks the freshly inflated menu for tinting in the next onPrepareOptionsMenu.
            this.menuPending = true;
            inflater.inflate(this.getMenuResId(), menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView;
        // Full-screen mode inflates the toolbar layout as the root. That layout must contain the
        // appbar and, if a content layout is used, layout_container; the appbar is used without a
        // null check.
        if (this.isFullScreenMode()) {
            this.rootView = inflater.inflate(this.getToolbarLayoutId(), container, false);
            this.toolBar = (CommonToolBar) this.rootView.findViewById(R.id.toolbar);
            if (this.toolBar != null) {
                this.toolBar.setTitle(this.getToolbarTitle());
                // The navigation icon acts like the system back action of the host activity.
                this.toolBar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
                this.toolBar.touchListeners.add(new ToolbarCallback(this));
            }

            this.appBarLayout = (CommonAppBarLayout) this.rootView.findViewById(R.id.appbar);
            this.appBarLayout.setFitsSystemWindows(true);
            this.appBarLayout.setAppBarLiftMode(this.isLiftOnScrollEnabled());

            this.coordinatorLayout = (CoordinatorLayout) this.rootView.findViewById(R.id.coordinator);
            this.containerView = (ViewGroup) this.rootView.findViewById(R.id.layout_container);

            // The content is inflated without attaching and then added explicitly with -1, -1,
            // which is MATCH_PARENT in both directions.
            contentView = this.getContentLayoutId() != 0 ? inflater.inflate(this.getContentLayoutId(), this.containerView, false) : null;
            if (contentView != null) {
                this.containerView.addView(contentView, new ViewGroup.LayoutParams(-1, -1));
            }
        } else {
            // Outside full-screen mode no toolbar or coordinator is set here, so the inset
            // handling in onViewCreated does nothing.
            contentView = this.getContentLayoutId() != 0 ? inflater.inflate(this.getContentLayoutId(), container, false) : null;
            this.rootView = contentView;
        }

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        Object[] listeners = this.listeners.snapshot();
        if (listeners != null) {
            for (Object listener : listeners) {
                ((RegistryListener) listener).getClass();
            }
        }

        super.onDestroy();
        // Passing null removes every pending callback and message, so nothing posted by this
        // fragment runs after it is destroyed.
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.mainHandler = null;
        }

        this.rootView = null;
        this.toolBar = null;
        // CompositeDisposable.clear disposes every held disposable but leaves the container
        // usable.
        if (this.visibilityTask != null) {
            this.visibilityTask.clear();
        }

        this.listeners.listeners.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag lets a recreated view inflate the toolbar menu again in
        // onViewCreated.
        this.toolbarMenuInitialized = false;
        // This must give the same answer as in onViewCreated so the register and unregister calls
        // stay paired.
        if (this.needsRegistration()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        Object[] listenerArray = this.listeners.snapshot();
        if (listenerArray != null) {
            for (Object listener : listenerArray) {
                ((RegistryListener) listener).getClass();
            }
        }

        super.onPause();
    }

    @Override
    final public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (this.menuPending) {
            this.menuPending = false;
            // The menu is tinted with the theme's status bar color only when the host is a
            // BaseActivity with a themed status bar.
            if (this.getActivity() instanceof BaseActivity && ((BaseActivity) this.getActivity()).isStatusBarThemed()) {
                ThemeAttrs.tintMenu(ThemeManager.ThemeHolder.getState().statusBarColor, menu);
            }
        }
    }

    @Override
    public void onResume() {
        Object[] listeners = this.listeners.snapshot();
        if (listeners != null) {
            for (Object listener : listeners) {
                ((RegistryListener) listener).getClass();
            }
        }

        super.onResume();
        // This covers fragments that become visible through resuming. setUserVisibleHint makes the
        // same check for visibility changes.
        if (!this.hasLoaded && this.dataReady) {
            this.hasLoaded = true;
            this.onBecomeVisible();
        }
    }

    public void onBecomeVisible() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Object[] listenerArray = this.listeners.snapshot();
        if (listenerArray != null) {
            for (Object listener : listenerArray) {
                ((RegistryListener) listener).getClass();
            }
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    final public void onStart() {
        Object[] listeners = this.listeners.snapshot();
        if (listeners != null) {
            for (Object listener : listeners) {
                ((RegistryListener) listener).getClass();
            }
        }

        super.onStart();
    }

    @Override
    final public void onStop() {
        Object[] listenerArray = this.listeners.snapshot();
        if (listenerArray != null) {
            for (Object listener : listenerArray) {
                ((RegistryListener) listener).getClass();
            }
        }

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag stops the menu being loaded twice into the same view. In full-screen
        // mode this needs the toolbar found in onCreateView.
        if (this.getMenuResId() != 0 && this.isFullScreenMode() && !this.toolbarMenuInitialized) {
            this.toolbarMenuInitialized = true;
            this.toolBar.inflateMenu(this.getMenuResId());
            // Toolbar item clicks go through the same onOptionsItemSelected path as options menu
            // items.
            this.toolBar.setOnMenuItemClickListener(this::onOptionsItemSelected);
            this.toolBar.getMenu();
        }

        if (this.needsRegistration()) {
            EventBus.getDefault().register(this);
        }

        if (this.isDeferredLoadAllowed()) {
            // coordinatorLayout is assigned only in the full-screen branch of onCreateView. The
            // listener needs the coordinator to already have a parent.
            View coordinator = this.coordinatorLayout;
            if (coordinator != null) {
                ViewGroup parent = (ViewGroup) coordinator.getParent();
                if (parent != null) {
                    // attach the insets listener for the coordinator to its parent
                    ContentInsetsListener listener = new ContentInsetsListener(coordinator, 0);
                    ViewCompat.setOnApplyWindowInsetsListener(parent, listener);
                }
            }
        }
    }

    @Override
    final public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads getUserVisibleHint after super has stored the new value. It sets hasLoaded before
        // the callback, so a nested call cannot fire it twice.
        if (!this.hasLoaded && this.dataReady && this.getUserVisibleHint()) {
            this.hasLoaded = true;
            this.onBecomeVisible();
        }

    }
}
