/*
 * Looks up views through the fallback container first and, when it has no view, through the
 * DialogFragment's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class FragmentViewProvider extends ViewContainer {

  public final androidx.fragment.app.DialogFragment fragment;
  public final ViewContainer fallback;

  public FragmentViewProvider(androidx.fragment.app.DialogFragment fragment, ViewContainer fallback) {
    this.fragment = fragment;
    this.fallback = fallback;
  }

  @Override
  public View findViewById(int resourceId) {
    ViewContainer delegate = fallback;

    // The fallback wins whenever it reports a view, and its result is returned even if null.
    if (delegate.hasView()) {
      return delegate.findViewById(resourceId);
    }
    Dialog dialog = fragment.mDialog;
    if (dialog != null) {
      return dialog.findViewById(resourceId);
    }

    return null;
  }

  @Override
  public boolean hasView() {
    // This can be true through the fragment flag alone while findViewById still returns null
    // because mDialog is null.
    return fallback.hasView() || fragment.oO0o0OOO;
  }
}
