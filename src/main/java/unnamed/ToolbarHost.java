/*
 * Supplies a toolbar view, menu id, title and icon; onDetached is an optional hook that does
 * nothing by default.
 */
package unnamed;

import android.view.View;

public interface ToolbarHost {
  default void onDetached() {
  }
  public View getToolbarView();
  public int getMenuId();
  public String getTitle();
  public void setIconRes(int resId);
}
