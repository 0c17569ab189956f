/*
 * Base activity for screens behind a password lock. On each resume it checks whether the lock
 * applies and, while AccountStateHolder.isUnset() reports true, alternates between opening the
 * password screen and moving the task to the back. User interaction refreshes the idle timestamp,
 * and toolbar setup tints the app bar when the status bar is themed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.main.MainRedirectActivity;
import app.dalsatix.passstore.module.password.PwdActivity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.common.CommonAppBarLayout;

public abstract class BaseLockActivity extends BaseActivity {
   public CommonAppBarLayout appBarLayout;
   public boolean redirected;

   @Override
   public void applyNavigationBarTheme() {
   }

   @Override
   public void applyStatusBarTheme() {
   }

   @Override
   public final boolean isMatisseScreen() {
      return true;
   }

   public boolean needsPasswordLock() {
      // The result is the negation of the instanceof test, so every subclass except
      // MainRedirectActivity is locked unless it overrides this method.
      return this instanceof MainRedirectActivity ^ true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (!this.shouldUseCustomTheme()) {
         this.getWindow().getDecorView().setBackground(null);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.needsPasswordLock()) {
         boolean locked = AccountStateHolder.isUnset();
         if (locked) {
            // redirected makes locked resumes alternate: the first opens the password screen, and
            // if the user comes back still locked, the next one sends the task to the back and
            // rearms the redirect.
            if (this.redirected) {
               this.moveTaskToBack(true);
               this.redirected = false;
            } else {
               this.redirected = true;
               this.overridePendingTransition(0, 0);
               Class fragmentClass = PwdSettingFragment.class;
               Intent intent = FragmentActivity.createIntent(this, fragmentClass, (Bundle)null, PwdActivity.class);
               intent.setFlags(65536);
               this.startActivity(intent);
            }
         } else {
            // Unlocking clears the flag, so the next lock starts with a redirect again.
            this.redirected = false;
         }
      }
   }

   @Override
   public final void onUserInteraction() {
      super.onUserInteraction();
      // The stored value comes from System.nanoTime, so it is meaningful only when compared with
      // other nanoTime readings.
      if (IdleTimeout.idleEnabled) {
         IdleTimeout.lastTimestamp = System.nanoTime();
      }
   }

   @Override
   public final void setupToolbar() {
      super.setupToolbar();
      if (this.isStatusBarThemed()) {
         CommonAppBarLayout layout = (CommonAppBarLayout)this.findViewById(R.id.appbar);
         this.appBarLayout = layout;
         // If the layout has no R.id.appbar view, appBarLayout stays null and no tint is applied.
         if (layout != null) {
            layout.setBackgroundColor(ThemeManager.ThemeHolder.getState().baseBackgroundColor);
         }
      }
   }
}
