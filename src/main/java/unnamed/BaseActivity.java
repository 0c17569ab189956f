/*
 * Common base for the app's screens. onCreate themes the window and system bars, sets up
 * edge-to-edge insets and swipe-back, then inflates getLayoutResId(). Every setContentView call
 * goes through attachContent, which wraps the content in a base layout with the toolbar and paints
 * it from the current theme. Subclasses tune this through the boolean hooks and the layout and
 * menu resource getters. canStartActivity allows only one activity start at a time until resume or
 * a result, and onDestroy releases the registered disposable holders.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.dalsatix.passstore.MainActivity;
import app.dalsatix.passstore.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;
import toolkit.ui.widget.common.CommonToolBar;

public abstract class BaseActivity extends toolkit.base.BaseActivity
    implements Listener {
  public CommonToolBar toolbar;
  /**
   * Cleared when a start goes out, and set again in onResume, in onActivityResult or when the
   * start throws; while false, startActivityForResult drops requests.
   */
  public boolean canStartActivity = true;
  /**
   * Starts true, so startActivityForResult returns before overriding the transition; when false,
   * one start gets a no-animation transition and the flag goes back to true.
   */
  public boolean transitionPending = true;
  /**
   * Set of DisposableHolder entries, possibly null; onDestroy detaches each from this host, clears
   * its group, then empties the set.
   */
  public HashSet disposables;
  /**
   * Swipe-back helper: keys holds this activity and appUtils its SwipeBackLayout; it is built in
   * onCreate and attached in onPostCreate.
   */
  public FieldKeyList insetsHelper;
  /**
   * First child of android.R.id.content, recorded by attachContent and painted with the theme
   * background.
   */
  public View contentChild;
  public final boolean noTransitionOverride = true;

  @Override
  public final void onChanged() {}

  public void onNewIntentHandled(Intent intent) {}

  @Override
  public final void finish() {
    super.finish();
    // overridePendingTransition only takes effect right after finish, so it comes after the super
    // call.
    applyExitTransition();
  }

  public void applyExitTransition() {
    // Because noTransitionOverride is always true, this returns before calling
    // overridePendingTransition.
    if (noTransitionOverride)
      return;
    overridePendingTransition(0, 0);
  }

  /**
   * When the "navigation_theme_color" preference is off (it defaults to on), only the light system
   * bars are applied. Otherwise the navigation bar gets dark icons unless the state is transparent
   * or in night mode. The navigation bar takes the base background in transparent state, and the
   * secondary custom background otherwise.
   */
  public void applyNavigationBarTheme() {
    ThemeManager state = ThemeManager.ThemeHolder.getState();
    if (!PrefsManager.getInstance().prefs.getBoolean("navigation_theme_color", true)) {
      state.applyLightSystemBars(this);
      return;
    }
    ThemeManager.setLightStatusBar(
        getWindow(), (state.isTransparentState || state.nightMode) ? false : true);
    getWindow().setNavigationBarColor(
        state.isTransparentState ? state.baseBackgroundColor :
                state.customBackgroundSecondary);
    state.applyLightSystemBars(this);
  }

  /**
   * Outside dark mode it asks for dark status bar icons; in dark mode the icon appearance is left
   * as it was.
   */
  public void applyStatusBarTheme() {
    ThemeManager state = ThemeManager.ThemeHolder.getState();
    getWindow().setStatusBarColor(state.statusBarStyle);
    Window window = getWindow();
    if (!state.darkMode) {
      WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }
  }

  public void applyWindowTheme() {
    ThemeManager2.INSTANCE.getClass();
    // onCreate calls this before super.onCreate, so the theme is in place before any view is
    // inflated.
    ThemeManager2.applyTheme(this, ThemeManager2.currentThemeIndex);
  }

  public boolean shouldApplyTheme() {
    // The edge-to-edge insets setup in onCreate runs only when this is true.
    return !shouldUseCustomTheme();
  }

  public boolean shouldUseCustomTheme() {
    return false;
  }

  public boolean hasBackNavigation() {
    // OAuthActivity overrides this and the checks below: it gets no back navigation, theming or
    // swipe-back.
    return true;
  }

  public boolean isStandardActivity() {
    return true;
  }

  public boolean isStatusBarThemed() {
    return true;
  }

  public boolean isMatisseScreen() {
    return false;
  }

  public boolean shouldFitSystemWindows() {
    // The base layout root fits system windows on every screen except MainActivity.
    return !(this instanceof MainActivity );
  }

  public boolean isThemeEnabled() {
    // When false, attachContent sets the content directly, with no base layout, toolbar or
    // background.
    return true;
  }

  /**
   * Wraps content in one of two base layouts. The Matisse layout puts it in layout_container under
   * an app bar and sends insets to root_content through its parent; the other appends it to
   * layout_root. In both, -1 is MATCH_PARENT, and a missing root returns before the toolbar and
   * background steps.
   */
  public final void attachContent(View content) {
    if (!isThemeEnabled()) {
      super.setContentView(content);
    } else if (isMatisseScreen()) {
      super.setContentView(R.layout.activity_base_new);
      View appBarLayout = (ViewGroup) findViewById(R.id.appbar);
      if (appBarLayout == null) {
        return;
      }
      appBarLayout.setFitsSystemWindows(shouldFitSystemWindows());
      ((ViewGroup) findViewById(R.id.layout_container)).addView(content, new ViewGroup.LayoutParams(-1, -1));
      setupToolbar();
      View root = (ViewGroup) findViewById(R.id.root_content);
      ViewGroup parent = (ViewGroup) root.getParent();
      if (parent != null) {
        ContentInsetsListener insetsListener = new ContentInsetsListener(root, 0);
        ViewCompat.setOnApplyWindowInsetsListener(parent, insetsListener);
      }
    } else {
      super.setContentView(R.layout.activity_base);
      LinearLayout root2 = findViewById(R.id.layout_root);
      if (root2 == null) {
        return;
      }
      root2.setFitsSystemWindows(shouldFitSystemWindows());
      root2.addView(content, new ViewGroup.LayoutParams(-1, -1));
      setupToolbar();
    }
    // The first child of the framework content frame is the base layout, or the raw content when
    // theming is off; it is the view that gets painted.
    View content2 = findViewById(android.R.id.content);
    if (content2 instanceof ViewGroup) {
        this.contentChild = ((ViewGroup) content2).getChildAt(0);
    }
    if (isStatusBarThemed() && hasBackNavigation()) {
      View content3 = this.contentChild;
      ThemeManager themeManager = ThemeManager.ThemeHolder.getState();
      if (content3 == null) {
         themeManager.getClass();
         return;
      }
      if (themeManager.isTransparentState) {
         Drawable drawable = themeManager.backgroundDrawable;
         // mutate gives this view its own drawable state, so later changes don't reach other users
         // of the shared theme drawable.
         content3.setBackground(drawable.mutate());
      }
      else {
         content3.setBackgroundColor(themeManager.baseBackgroundColor);
      }
    }
  }

  public final void finishWithoutTransition() {
    super.finish();
    // Unlike finish, this always turns off the exit animation.
    overridePendingTransition(0, 0);
  }

  @Override
  public void onActivityResult(int i, int i2, Intent intent) {
    // A returned result allows activities to be started again.
    this.canStartActivity = true;
    super.onActivityResult(i, i2, intent);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Order: theming before super.onCreate, then insets, intent handling and swipe-back, and last
    // the layout, so the content passes through attachContent after the window is set up.
    if (isStatusBarThemed()) {
      applyWindowTheme();
      applyStatusBarTheme();
      applyNavigationBarTheme();
    }
    super.onCreate(bundle);
    if (shouldApplyTheme()) {
      ContentInsetsListener dragContext2 = new ContentInsetsListener(null, 1);
      Window window = getWindow();
      int transparentColor = PrefsManager.getInstance().prefs.getBoolean("edge_to_edge", true)
          ? Color.TRANSPARENT
          : Color.TRANSPARENT;
      boolean z = !ThemeManager.ThemeHolder.getState().darkMode;
      boolean z2 = !ThemeManager.ThemeHolder.getState().darkMode;
      // Content draws behind the system bars, and the decor view's insets listener applies the
      // insets instead.
      WindowCompat.setDecorFitsSystemWindows(window, false);
      KeyboardUtils.enableCutoutMode(window);
      window.setStatusBarContrastEnforced(false);
      window.setNavigationBarContrastEnforced(false);
      window.setNavigationBarColor(transparentColor);
      window.setStatusBarColor(0);
      View decorView = window.getDecorView();
      // Icons are light-styled outside dark mode.
      WindowCompat.getInsetsController(window, decorView).setAppearanceLightStatusBars(z);
      View decorView2 = window.getDecorView();
      WindowCompat.getInsetsController(window, decorView2).setAppearanceLightNavigationBars(z2);
      View decorView3 = window.getDecorView();
      ViewCompat.setOnApplyWindowInsetsListener(decorView3, dragContext2);
    }
    if (getIntent() != null) {
      onNewIntentHandled(getIntent());
    }
    // swipe-back is set up unless the stored edge setting is "4"
    if (this.insetsHelper == null && isStandardActivity() && !"4".equals(PrefsManager.getInstance().getSwipeBackEdge())) {
      FieldKeyList insetsHelperVar = new FieldKeyList(13);
      insetsHelperVar.keys = this;
      this.insetsHelper = insetsHelperVar;
    }
    FieldKeyList insetsHelperVar2 = this.insetsHelper;
    if (insetsHelperVar2 != null) {
      BaseActivity baseActivity = (BaseActivity) insetsHelperVar2.keys;
      // Each onCreate builds a new SwipeBackLayout for the activity held in keys, and onPostCreate
      // attaches it.
      insetsHelperVar2.appUtils = new SwipeBackLayout(baseActivity);
      SwipeBackLayout swipeBackLayoutVar = (SwipeBackLayout) insetsHelperVar2.appUtils;
      SwipeStateListener swipeBackCallbackVar = new SwipeStateListener(insetsHelperVar2);
      // The listener list is created on first use, before the swipe-state callback is added.
      if (swipeBackLayoutVar.swipeListeners == null) {
        swipeBackLayoutVar.swipeListeners = new ArrayList<>();
      }
      swipeBackLayoutVar.swipeListeners.add(swipeBackCallbackVar);
      // Mode 1 maps to edge flag 1, mode 2 to flag 2, and any other mode to 3.
      int parseEdgeMode = DateParser.parseEdgeMode(PrefsManager.getInstance().getSwipeBackEdge());
      SwipeBackLayout appUtilsVar3 = (SwipeBackLayout) insetsHelperVar2.appUtils;
      if (parseEdgeMode != 1) {
        if (parseEdgeMode != 2) {
          appUtilsVar3.setEdgeTrackingEnabled(3);
        } else {
          appUtilsVar3.setEdgeTrackingEnabled(2);
        }
      } else {
        appUtilsVar3.setEdgeTrackingEnabled(1);
      }
    }
    // Subclasses that return 0 set their own content instead.
    if (getLayoutResId() != 0) {
      setContentView(getLayoutResId());
    }
  }

  public int getLayoutResId() {
    return 0;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
      // With no menu resource, the default menu handling is used.
      if (getMenuResId() == 0) {
          return super.onCreateOptionsMenu(menu);
      }
      getMenuInflater().inflate(getMenuResId(), menu);
      if (isStatusBarThemed()) {
        // Themed screens tint their menu items with the theme's status bar color.
        ThemeAttrs.tintMenu(ThemeManager.ThemeHolder.getState().statusBarColor, menu);
      }
      return true;
  }

  public int getMenuResId() {
      return 0;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Nulling each host and clearing each CompositeDisposable disposes its subscriptions and drops
    // the holders' reference to this activity.
    HashSet disposables = this.disposables;
    if (disposables != null) {
      for (DisposableHolder disposableHolderVar : (HashSet<DisposableHolder>) disposables) {
        disposableHolderVar.host = null;
        CompositeDisposable disposableGroup = disposableHolderVar.disposables;
        if (disposableGroup != null) {
          disposableGroup.clear();
        }
      }
      this.disposables.clear();
    }
  }

  public void onNavigationClick(View view) {
    onBackPressed();
  }

  @Override
  public void onPause() {
    super.onPause();
    FieldKeyList insetsHelperVar = this.insetsHelper;
    if (insetsHelperVar != null) {
      insetsHelperVar.getClass();
    }
  }

  @Override
  public final void onPostCreate(Bundle bundle) {
    super.onPostCreate(bundle);
    FieldKeyList insetsHelperVar = this.insetsHelper;
    if (insetsHelperVar != null) {
      ((SwipeBackLayout) insetsHelperVar.appUtils).attachToActivity((Activity) insetsHelperVar.keys);
    }
  }

  @Override
  public final void onRestart() {
    super.onRestart();
  }

  @Override
  public final void onRestoreInstanceState(Bundle bundle) {
    try {
      // Any exception from the framework restore is swallowed, and the activity carries on.
      super.onRestoreInstanceState(bundle);
    } catch (Exception e) {
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Coming back to the foreground allows activities to be started again.
    this.canStartActivity = true;
    FieldKeyList insetsHelperVar = this.insetsHelper;
    if (insetsHelperVar != null) {
      insetsHelperVar.getClass();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    try {
      // Exceptions while saving state are swallowed as well.
      super.onSaveInstanceState(bundle);
    } catch (Exception e) {
    }
  }

  @Override
  public final void setContentView(int layoutResID) {
    // Inflated with no parent so that attachContent adds it to the base layout itself.
    View root = View.inflate(this, layoutResID, null);
    attachContent(root);
  }

  @Override
  public void setContentView(View view) {
    attachContent(view);
  }

  public void setupToolbar() {
    // Layouts without R.id.toolbar get no action bar. Otherwise the activity title is copied onto
    // the toolbar, navigation clicks go to onNavigationClick (a back press by default), and an
    // EmptyToolBarListener joins its touch listeners.
    this.toolbar = (CommonToolBar)findViewById(R.id.toolbar);
    if (this.toolbar != null) {
      setSupportActionBar((Toolbar) this.toolbar);
      Object object = getTitle();
      Toolbar toolbar = this.toolbar;
      if (toolbar != null) {
          toolbar.setTitle((java.lang.CharSequence) object);
      }
      setTitle((java.lang.CharSequence) object);
      this.toolbar.setNavigationOnClickListener(this::onNavigationClick);
      CommonToolBar commonToolBar2 = this.toolbar;
      EmptyToolBarListener emptyToolBarListener = new EmptyToolBarListener();
      commonToolBar2.touchListeners.add(emptyToolBarListener);
    }
  }

  @Override
  public final void startActivityForResult(Intent intent, int i, Bundle bundle) {
    // ignores further starts until this activity is resumed or gets a result
    if (this.canStartActivity) {
      this.canStartActivity = false;
      try {
        super.startActivityForResult(intent, i, bundle);
        // The override applies only when transitionPending is false and then resets it, so it
        // covers one start.
        if (this.transitionPending) {
          return;
        }
        this.transitionPending = true;
        overridePendingTransition(0, 0);
      } catch (Exception e) {
        // A failed start allows later starts before the exception propagates.
        this.canStartActivity = true;
        throw e;
      }
    }
  }
}
