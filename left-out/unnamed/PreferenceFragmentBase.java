/*
 * Base fragment that shows a preference screen in a RecyclerView. onCreate applies the preference
 * theme, creates the PreferenceStore and then calls the subclass's onCreatePreferences.
 * onCreateView inflates the layout, finds or builds the list, configures the divider decoration
 * from styled attributes and posts a bind runnable to a main-thread handler. onViewCreated
 * restores saved preference state and attaches the adapter when hasAdapter is set; onDestroyView
 * detaches it again. The store routes clicks and display events back to this fragment only between
 * onStart and onStop.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

public abstract class PreferenceFragmentBase extends Fragment implements PreferenceClickListener, PreferenceDisplayCallback {
    /**
     * Item decoration that draws the row dividers; onCreateView sets its drawable, its height and
     * its last-item flag.
     */
    public final PreferenceDivider dividerDecoration = new PreferenceDivider(this);
    /**
     * Handler on the main looper. onDestroyView removes the pending bind runnable and any messages
     * with what 1 from it.
     */
    public final MultiHandler handler = new MultiHandler(this, Looper.getMainLooper(), 3);
    /**
     * Posted at the end of onCreateView and removed in onDestroyView, so it cannot run after the
     * view is torn down.
     */
    public final IndexedRunnable bindPreferencesRunnable = new IndexedRunnable(18, this);
    /**
     * Created in onCreate. onSaveInstanceState, onStart and onStop dereference it without a check,
     * so they rely on onCreate having run; findPreference checks it for null.
     */
    public PreferenceStore preferenceManager;
    public RecyclerView recyclerView;
    /**
     * onViewCreated reads it to decide whether to attach an adapter, and onDestroyView reads it to
     * decide whether to detach one; this class never sets it.
     */
    public boolean hasAdapter;
    /**
     * Default list layout; the style's first attribute replaces it in onCreateView when present.
     */
    public int layoutResId = R.layout.preference_list_fragment;

    /**
     * Subclasses build their preferences here. It is called last in onCreate, after the store
     * exists.
     */
    public abstract void onCreatePreferences();

    /**
     * Wraps the screen in a PreferenceListAdapter; a subclass can override this to supply another
     * adapter.
     */
    public RecyclerView.oO0OO0O onCreateAdapter(PreferenceScreen preferenceScreen) {
        return new PreferenceListAdapter(preferenceScreen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolves the theme's preferenceTheme attribute. A resourceId of 0 means the attribute is
        // unset, so PreferenceThemeOverlay is used instead.
        TypedValue tv = new TypedValue();
        requireContext().getTheme().resolveAttribute(R.attr.preferenceTheme, tv, true);

        int theme = tv.resourceId;
        if (theme == 0) {
            theme = R.style.PreferenceThemeOverlay;
        }
        // With force set to false, applyStyle does not overwrite attributes the theme already
        // defines.
        requireContext().getTheme().applyStyle(theme, false);

        PreferenceStore preferenceManager = new PreferenceStore(requireContext());
        this.preferenceManager = preferenceManager;
        // Back-reference so the store can reach this fragment.
        preferenceManager.fragment = this;

        if (getArguments() != null) {
            getArguments().getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
        }

        onCreatePreferences();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads four attributes of the preference fragment style, in order: layout, divider
        // drawable, divider height (-1 when absent) and whether a divider follows the last item
        // (true by default). The TypedArray is recycled as soon as they are read.
        TypedArray a = requireContext().obtainStyledAttributes(null, PreferenceStyleables.PREFERENCE_FRAGMENT_COMPAT,
                R.attr.preferenceFragmentCompatStyle, 0);
        layoutResId = a.getResourceId(0, layoutResId);
        final Drawable divider = a.getDrawable(1);
        int dividerHeight = a.getDimensionPixelSize(2, -1);
        final boolean allowDividerAfterLastItem = a.getBoolean(3, true);
        a.recycle();

        // An inflater cloned with this context inflates views under the theme applied in onCreate.
        LayoutInflater themedInflater = inflater.cloneInContext(requireContext());
        final View rootView = themedInflater.inflate(layoutResId, container, false);

        final View rawListContainer = rootView.findViewById(android.R.id.list_container);
        // The layout must contain a ViewGroup with id list_container. Otherwise
        // ErrorHelper.illegalState is invoked and null is returned.
        if (!(rawListContainer instanceof ViewGroup)) {
            ErrorHelper.illegalState("Content has view with id attribute 'android.R.id.list_container' "
                    + "that is not a ViewGroup class");
            return null;
        }

        final ViewGroup listContainer = (ViewGroup) rawListContainer;
        RecyclerView recyclerView;
        // Automotive layouts may already contain the list; otherwise inflate one.
        if (!requireContext().getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                || (recyclerView = (RecyclerView) listContainer.findViewById(R.id.recycler_view)) == null) {
            // A newly inflated list gets a LinearLayoutManager and an accessibility delegate. A
            // list found in an automotive layout keeps its own setup.
            recyclerView = (RecyclerView) themedInflater.inflate(
                    R.layout.preference_recyclerview, listContainer, false);
            requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setAccessibilityDelegateCompat(
                    new RecyclerAccessibilityDelegate(recyclerView));
        }
        this.recyclerView = recyclerView;


        final PreferenceDivider dividerDecoration = this.dividerDecoration;
        // The decoration is added before its fields are set. Later changes reach the list through
        // the invalidation steps below.
        recyclerView.oO0OOOO(dividerDecoration);
        dividerDecoration.getClass();
        // The divider height defaults to the drawable's intrinsic height, or to 0 when there is no
        // drawable. An explicit style height replaces it further down.
        if (divider != null) {
            dividerDecoration.dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerDecoration.dividerHeight = 0;
        }
        dividerDecoration.divider = divider;
        PreferenceFragmentBase preferenceFragmentBase = dividerDecoration.fragment;
        RecyclerView list = preferenceFragmentBase.recyclerView;
        // Invalidation runs only when the list holds at least one decoration. The layout manager
        // is first given the message that decorations cannot be invalidated during a scroll or
        // layout, and then a new layout is requested.
        if (list.oO0o0OOo.size() != 0) {
            RecyclerView.oO0Oo0o0 layoutManager = list.oO0o0OO0;
            if (layoutManager != null) {
                layoutManager.oO0OOO0("Cannot invalidate item decorations during a scroll or layout");
            }
            list.oO0o0oO();
            list.requestLayout();
        }

        // -1 is the absent value passed to getDimensionPixelSize above. For example, a style
        // height of 2px replaces a 24px intrinsic height and repeats the invalidation.
        if (dividerHeight != -1) {
            dividerDecoration.dividerHeight = dividerHeight;
            RecyclerView resizedList = preferenceFragmentBase.recyclerView;
            if (resizedList.oO0o0OOo.size() != 0) {
                RecyclerView.oO0Oo0o0 layoutManager = resizedList.oO0o0OO0;
                if (layoutManager != null) {
                    layoutManager.oO0OOO0("Cannot invalidate item decorations during a scroll or layout");
                }
                resizedList.oO0o0oO();
                resizedList.requestLayout();
            }
        }
        dividerDecoration.allowDividerAfterLastItem = allowDividerAfterLastItem;

        // Only a newly inflated list has no parent. An automotive list already sits in the
        // container, and adding a view that has a parent throws IllegalStateException.
        if (this.recyclerView.getParent() == null) {
            listContainer.addView(this.recyclerView);
        }
        // Binding is deferred to a later main-thread message instead of running inside view
        // creation.
        handler.post(bindPreferencesRunnable);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Drops the pending bind and any queued messages with what 1, so none of them reach the
        // list after it is released.
        handler.removeCallbacks(bindPreferencesRunnable);
        handler.removeMessages(1);
        // Detaching the adapter and notifying the screen happen only when hasAdapter is set,
        // matching the attach step in onViewCreated.
        if (hasAdapter) {
            recyclerView.setAdapter(null);
            final PreferenceScreen preferenceScreen = preferenceManager.preferenceScreen;
            if (preferenceScreen != null) {
                preferenceScreen.oO0OoO00();
            }
        }
        // Clearing the reference releases the view hierarchy while the fragment instance lives on.
        recyclerView = null;
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Preference state goes into a nested bundle under android:preferences; onViewCreated
        // reads it back from the same key.
        final PreferenceScreen preferenceScreen = preferenceManager.preferenceScreen;
        if (preferenceScreen != null) {
            Bundle container = new Bundle();
            preferenceScreen.oO0OO0Oo(container);
            outState.putBundle("android:preferences", container);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        PreferenceStore manager = this.preferenceManager;
        // The listeners are set only while the fragment is started and are cleared in onStop, so
        // the store does not call into a stopped fragment.
        manager.treeClickListener = this;
        manager.displayListener = this;
    }

    @Override
    public final void onStop() {
        super.onStop();
        PreferenceStore manager = this.preferenceManager;
        manager.treeClickListener = null;
        manager.displayListener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // State is restored before the adapter is attached, so restored values are in place when
        // the rows bind.
        if (savedInstanceState != null) {
            Bundle container = savedInstanceState.getBundle("android:preferences");
            if (container != null) {
                final PreferenceScreen preferenceScreen = preferenceManager.preferenceScreen;
                if (preferenceScreen != null) {
                    preferenceScreen.oO0OO0O(container);
                }
            }
        }
        // The adapter comes from onCreateAdapter, and the screen is notified after it is attached.
        if (hasAdapter) {
            final PreferenceScreen preferenceScreen = preferenceManager.preferenceScreen;
            if (preferenceScreen != null) {
                recyclerView.setAdapter(onCreateAdapter(preferenceScreen));
                preferenceScreen.oO0Oo0();
            }
        }
        mViewCreated = true;
    }

    /**
     * Set at the end of onViewCreated; nothing in this class resets it.
     */
    public boolean mViewCreated;

    @Override
    public boolean onPreferenceStartFragment(Preference preference) {
        // Returns false at once when the preference names no fragment class.
        String fragmentClass = preference.oO0o0OO0;
        if (fragmentClass != null) {
            // Parent fragments are walked without consulting any callback.
            for (Fragment parent = this; parent != null; parent = parent.getParentFragment()) {
            }
            getContext();
            getActivity();

            // The fallback always logs this warning before it navigates.
            Log.w("PreferenceFragment",
                    "onPreferenceStartFragment is not implemented in the parent activity"
                            + " - attempting to use a fallback implementation. You should implement "
                            + "this method so that you can configure the new fragment that will be "
                            + "displayed, and set a transition between the fragments.");
            final FragmentManager fm = getParentFragmentManager();
            // The arguments bundle is created on demand, so the new fragment always receives a
            // non-null bundle, and that bundle is shared with the preference.
            if (preference.oO0o0OO == null) {
                preference.oO0o0OO = new Bundle();
            }
            Bundle args = preference.oO0o0OO;
            // Creates the fragment by class name through the fragment manager's factory, using the
            // activity's class loader. The new fragment's target is this fragment, with request
            // code 0.
            Fragment f = fm.oO0o0O().oO0OO00(
                    requireActivity().getClassLoader(),
                    fragmentClass);
            f.setArguments(args);
            f.setTargetFragment(this, 0);
            final androidx.fragment.app.oO0OO00 transaction = new androidx.fragment.app.oO0OO00(fm);
            // The new fragment goes into the container whose id is that of this fragment's parent
            // view.
            transaction.oO0OooO0(((View) requireView().getParent()).getId(), f, null);
            // When the transaction permits the back stack, two of its fields are set, oO0OOo0 runs
            // and true is returned. Otherwise ErrorHelper reports that it cannot be added to the
            // back stack and false is returned.
            if (transaction.oO0OOOO) {
                transaction.oO0OOOO0 = true;
                transaction.oO0OOOo = null;
                transaction.oO0OOo0();
                return true;
            }
            ErrorHelper.illegalState("This FragmentTransaction is not allowed to be added to the back stack.");
            return false;
        }
        return false;
    }

    /**
     * Looks up a preference by key in the current screen. Returns null before onCreate has run or
     * when no screen is set.
     */
    public final Preference findPreference(CharSequence key) {
        if (preferenceManager == null) {
            return null;
        }
        PreferenceScreen preferenceScreen = preferenceManager.preferenceScreen;
        if (preferenceScreen == null) {
            return null;
        }
        return preferenceScreen.oO0o0O0o(key);
    }
}
