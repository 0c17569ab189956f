/*
 * Declares the premium screen as a FragmentActivity that needs no password lock; its static block
 * builds one InitHolder when the class loads.
 */
package app.dalsatix.passstore.module.purchase;

import app.dalsatix.passstore.module.util.FragmentActivity;

public final class PremiumActivity extends FragmentActivity {
  static {
    new PremiumActivity.InitHolder(0);
  }

  @Override
  public final boolean needsPasswordLock() {
    return false;
  }

  public static final class InitHolder {
    public InitHolder(int marker) {
      this();
    }

    private InitHolder() {}
  }
}
