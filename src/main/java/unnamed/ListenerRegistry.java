/*
 * Keeps listeners in a list that every method locks on, and snapshot copies it under that lock so
 * callers can iterate without holding it.
 */
package unnamed;

import android.content.Intent;

import toolkit.base.BaseActivity;

import java.util.ArrayList;

public class ListenerRegistry {
  public final ArrayList listeners = new ArrayList();

  public final Object[] snapshot() {
    Object[] array;
    synchronized (listeners) {
      // Gives null rather than an empty array when the list is empty, so callers must check for
      // null.
      array = !listeners.isEmpty() ? listeners.toArray() : null;
    }
    return array;
  }

  /**
   * Adding accepts only EmptyResultListener, while removal takes any ActivityResultListener.
   */
  public final void addListener(EmptyResultListener emptyResultListener) {
    synchronized (listeners) {
      listeners.add(emptyResultListener);
    }
  }

  public final void removeListener(ActivityResultListener activityResultListener) {
    synchronized (listeners) {
      listeners.remove(activityResultListener);
    }
  }

  /**
   * Listener whose callback does nothing.
   */
  public static class EmptyResultListener implements ActivityResultListener {
    @Override
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {}
  }
}
