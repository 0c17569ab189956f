/*
 * Shows a Jetpack Compose screen that does not ask for the password lock. When the shared settings
 * are not locked, onCreate first switches two of their flags off. It then wraps the activity in a
 * content builder with the default factory and that builder in a composable. That content goes
 * either into a ComposeView already at the root of the window's content frame, or into a new one,
 * which is attached with setContentView after the activity is tagged as its view tree owners.
 */
package app.dalsatix.passstore.module.purchase;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.dalsatix.passstore.R;

import unnamed.ActivityHolder;
import unnamed.BaseLockActivity;
import unnamed.ComposableLambda;
import unnamed.ComposeView;
import unnamed.ContentBuilder;
import unnamed.ContentLambda;
import unnamed.DataSettings;
import unnamed.DefaultFactories;
import unnamed.LayoutDefaults;
import unnamed.LifecycleOwners;
import unnamed.SavedStateOwners;
import unnamed.SettingsHolder;
import unnamed.ViewModelStoreOwners;

public final class PremiumComposeActivity extends BaseLockActivity {
  public static final int DEFAULT_KEY = 0;

  @Override
  public final boolean needsPasswordLock() {
    return false;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flags are changed only while SettingsHolder.locked is false; once it is locked, the
    // settings are left as they are.
    if (!SettingsHolder.locked) {
      DataSettings settings = SettingsHolder.settings;
      settings.enableConsoleOutput = false;
      settings.enableLongForm = false;
    }
    ContentBuilder contentBuilder = new ActivityHolder(this);
    contentBuilder.factory = DefaultFactories.DEFAULT;
    ContentLambda content = new ContentLambda(12, contentBuilder);
    // composable key of the screen content
    ComposableLambda composable = new ComposableLambda(content, true, -404004546);
    // Takes the first child of the window's content frame; on a fresh activity nothing is set yet,
    // so getChildAt returns null and the instanceof test fails.
    View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeView existingView;
    if (childAt instanceof ComposeView) {
      existingView = (ComposeView) childAt;
    } else {
      existingView = null;
    }
    // A ComposeView already in place only gets the new content, and the early return skips the
    // owner tags and setContentView below.
    if (existingView != null) {
      existingView.setParentCompositionContext(null);
      existingView.setContent(composable);
      return;
    }
    ComposeView composeView = new ComposeView(this);
    composeView.setParentCompositionContext(null);
    composeView.setContent(composable);
    // register this activity as view tree owner where none is set yet
    View decorView = getWindow().getDecorView();
    if (LifecycleOwners.get(decorView) == null) {
      decorView.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (ViewModelStoreOwners.get(decorView) == null) {
      decorView.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (SavedStateOwners.get(decorView) == null) {
      decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    // The tags are set before setContentView, so the ComposeView finds its lifecycle, view model
    // store and saved state owners on the decor view when it is attached.
    setContentView(composeView, LayoutDefaults.CONTENT_LAYOUT_PARAMS);
  }
}
