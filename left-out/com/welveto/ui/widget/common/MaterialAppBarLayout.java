/*
 * An app bar that, on two-tone devices only, replaces its background with a MaterialShapeDrawable
 * filled with the theme background color. The liftable mode also initializes that drawable with
 * the context. The non-liftable mode also clears elevation, sets the status bar foreground color,
 * sets the base fields h and i_2, and turns off lift-on-scroll. On other devices setAppBarLiftMode
 * does nothing.
 */
package com.welveto.ui.widget.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import unnamed.DeviceFlags;
import unnamed.MaterialShapeDrawable;
import unnamed.Preconditions;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewInsets;

public class MaterialAppBarLayout extends AppBarLayout {
   public MaterialAppBarLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   public void setAppBarLiftMode(boolean liftable) {
      // Without the two-tone flag, neither branch runs and the app bar keeps its current
      // background and lift settings.
      if(DeviceFlags.isTwotone) {
         Context context;
         int backgroundColor;
         // Both branches read the color from ThemeColors when called, so calling again picks up a
         // theme change.
         if(liftable) {
            context = this.getContext();
            backgroundColor = ThemeColors.current.backgroundColor();
            Preconditions.checkNotNull(context, "context");
            MaterialShapeDrawable background = new MaterialShapeDrawable();
            background.setFillColor(ColorStateList.valueOf(backgroundColor));
            // Only this branch passes the context to the drawable's initialize call; the
            // non-liftable branch skips it.
            background.initialize(context);
            WeakHashMap<View, ViewInsets> insetsMap = ViewCompatHelper.insetsMap;
            ViewCompatHelper.BackgroundApi.setBackground(this, background);
         } else {
            context = this.getContext();
            ThemeColors colors = ThemeColors.current;
            backgroundColor = colors.backgroundColor();
            Preconditions.checkNotNull(context, "context");
            MaterialShapeDrawable background = new MaterialShapeDrawable();
            background.setFillColor(ColorStateList.valueOf(backgroundColor));
            WeakHashMap<View, ViewInsets> insetsMap = ViewCompatHelper.insetsMap;
            ViewCompatHelper.BackgroundApi.setBackground(this, background);
            // Zero elevation removes the app bar's shadow.
            this.setElevation(0.0F);
            this.setStatusBarForegroundColor(colors.backgroundColor());
            // The base fields change here: h is set to true, and i_2 is cleared. When i_2 was set,
            // the drawable state is refreshed so it is drawn again.
            this.d(false, true);
            super.h = true;
            if(super.i_2) {
               super.i_2 = false;
               this.refreshDrawableState();
            }

            // Turned off last, after the background and flags above are set.
            this.setLiftOnScroll(false);
         }
      }

   }
}
