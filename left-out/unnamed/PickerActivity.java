/*
 * Picker screen that returns its selection to the caller. On create it sets a canceled result and
 * finishes, while a click on the apply button sets an OK result carrying the selection. Theme,
 * back navigation and standard-activity hooks are turned off, and both system bars are painted
 * opaque black.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.dalsatix.passstore.R;

import java.util.ArrayList;

import toolkit.ui.theme.ThemeManager;

public abstract class PickerActivity extends BaseActivity implements View.OnClickListener, SelectionHost {

  /**
   * Created with this activity as its host; its selected items and collection type are what
   * onSaveInstanceState stores.
   */
  public final SelectionState selection = new SelectionState(this);

  @Override public final void setThemeRes(final int themeRes) { throw null; }

  @Override public final boolean isStandardActivity() { return false; }

  @Override public final boolean shouldApplyTheme() { return false; }

  @Override public final boolean hasBackNavigation() { return false; }

  @Override public final void applyNavigationBarColor() { getWindow().setNavigationBarColor(0xFF000000); }

  @Override public final boolean isThemeEnabled() { return false; }

  @Override public final void applyStatusBarColor() {
    ThemeManager.Companion.getInstance();
    final Window window = getWindow();
    window.setStatusBarColor(0xFF000000);
  }

  @Override public void onClick(final View view) {
    // Clicks on any other view are ignored.
    if (view.getId() == R.id.button_apply) {
      final Intent result = new Intent();
      // The selection leaves as a bundle, sent with the apply flag set to true and original enable
      // set to false.
      result.putExtra("extra_result_bundle", selection.toBundle());

      result.putExtra("extra_result_apply", true);
      result.putExtra("extra_result_original_enable", false);
      setResult(RESULT_OK, result);
      finish();
    }
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Nothing is shown here: the screen cancels and closes right away.
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override public final void onSaveInstanceState(final Bundle outstate) {
    // Copied into a new ArrayList because putParcelableArrayList takes that type.
    outstate.putParcelableArrayList("state_selection", new ArrayList<>(selection.selectedItems));
    outstate.putInt("state_collection_type", selection.collectionType);
    outstate.putBoolean("checkState", false);
    super.onSaveInstanceState(outstate);
  }

}
