/*
 * Keeps a support action mode in step with the item selection each time update runs. A non-empty
 * selection sets the controller's selection flag, passes it to the listener, starts an action mode
 * if none is held, styles the context bar with theme colors, and shows the selected count as the
 * title. An empty selection finishes any held action mode. The controller holds the flag and the
 * action mode that later updates reuse, and it is also passed as the action mode callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.FitWindowsFrameLayout;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeAttributeHelper;
import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;

public final class SelectionActionModeUpdater extends ItemSelection.Observer {
   public final SelectionController controller;
   public final TouchHelper touchHelper;

   public SelectionActionModeUpdater(SelectionController controller, TouchHelper touchHelper) {
      super();
      this.controller = controller;
      this.touchHelper = touchHelper;
   }

   @Override
   public final void update() {
      BaseActivity activity = this.controller.activity;
      SelectionSet selection = this.touchHelper.selection;
      SelectionController controller = this.controller;
      int count = selection.size();
      boolean inSelectionMode = true;
      if (count <= 0) {
         inSelectionMode = false;
      }

      // The flag is stored on the controller first, because the listener call below reads it back
      // from there.
      controller.inSelectionMode = inSelectionMode;
      ((SelectionModeListener)this.controller.listener).setSelectionMode(this.controller.inSelectionMode);
      if (this.controller.inSelectionMode) {
         // The context bar is styled only when a new action mode starts; later updates that
         // already hold one only refresh its title.
         if (this.controller.actionMode == null) {
            ActionModeBase actionMode = activity.startSupportActionMode(this.controller);
            this.controller.actionMode = actionMode;
            ThemeAttributeHelper.INSTANCE.getClass();
            ActionBarContextView contextView = (ActionBarContextView)activity.findViewById(R.id.action_mode_bar);

            // If the bar is not found, the mode still runs unstyled and only its title is set
            // below.
            if (contextView != null) {
               ThemeManager.Companion.getClass();
               contextView.setBackgroundColor(ThemeManager.holder.getState().getStatusBarColor());
               View closeButton = contextView.findViewById(R.id.action_mode_close_button);
               // This one color tints the close icon and colors the title and subtitle text.
               int contentColor = ThemeManager.holder.getState().statusBarColor;
               if (closeButton instanceof ImageView) {
                  ImageView closeIcon = (ImageView)closeButton;
                  closeIcon.setImageTintList(ColorStateList.valueOf(contentColor));
                  ((ViewGroup.MarginLayoutParams)closeIcon.getLayoutParams()).setMarginEnd(DisplayUtils.spToPx(R.dimen.content_margin_toolbar));
               }

               // The title is cleared here and set to the selection count once styling is done.
               actionMode.setTitle(null);
               TextView titleView = (TextView)contextView.findViewById(R.id.action_bar_title);
               TextView subtitleView = (TextView)contextView.findViewById(R.id.action_bar_subtitle);
               titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), DisplayUtils.dpToPx(0.5F));
               ThemeManager2.INSTANCE.getClass();
               if (ThemeManager2.edgeToEdgeEnabled) {
                  Context context = contextView.getContext();
                  int headlineAttr = ThemeManager2.headlineAttr;
                  Resources.Theme theme = context.getTheme();
                  TypedValue typedValue = ResourceHelper.typedValue;
                  theme.resolveAttribute(headlineAttr, typedValue, true);
                  titleView.setTextAppearance(typedValue.resourceId);
               }

               titleView.setTextColor(contentColor);
               if (subtitleView != null) {
                  subtitleView.setTextColor(contentColor);
               }

               // The tag records that the window-insets listener is installed, so an action mode
               // started again on the same bar does not install it a second time.
               Boolean listenerSet = (Boolean)contextView.getTag(R.id.action_bar_context_view_tag_on_apply_window_listener);
               if (listenerSet == null || !listenerSet) {
                  contextView.setTag(R.id.action_bar_context_view_tag_on_apply_window_listener, true);
                  if (contextView.getParent() instanceof FitWindowsFrameLayout) {
                     FitWindowsFrameLayout parent = (FitWindowsFrameLayout)contextView.getParent();
                     parent.setOnFitSystemWindowsListener(new DispatchCallback(21, parent));
                  }
               }
            }
         }

         // This is read back from the controller because startSupportActionMode can return null,
         // and then no title is set.
         ActionModeBase currentMode = this.controller.actionMode;
         if (currentMode != null) {
            currentMode.setTitle(String.valueOf(selection.size()));
         }
      } else {
         ActionModeBase currentMode = this.controller.actionMode;
         if (currentMode != null) {
            // The controller's actionMode field is not cleared here.
            currentMode.finish();
         }
      }

   }
}
