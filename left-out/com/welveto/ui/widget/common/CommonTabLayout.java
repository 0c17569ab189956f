/*
 * A tab layout that colors itself from the current ThemeColors when it is built. Two styleable
 * flags control this: one skips theming entirely, the other chooses full theme tinting instead of
 * the fixed light toolbar colors. The toolbar elevation is loaded once, so setElevation(boolean)
 * can switch between it and zero.
 */
package com.welveto.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.dalsatix.passstore.R;

import unnamed.AttrIds;
import unnamed.ResourceUtils;
import unnamed.TabLayoutBase;
import unnamed.ThemeColors;

public class CommonTabLayout extends TabLayoutBase {
   /**
    * Only the constructor's theming reads this, so setting it later does not recolor the tabs.
    */
   public boolean autoTintThemeColor = false;
   public int toolbarElevation;

   public CommonTabLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // The layout editor preview has no theme setup, so all styling is skipped there.
      if(!this.isInEditMode()) {
         TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.tabLayoutStyleable);
         // Index 1 of the styleable array is the skip flag and index 0 is the auto-tint flag. Both
         // default to false, which gives the light toolbar colors.
         boolean skipTheming = array.getBoolean(1, false);
         this.setAutoTintThemeColor(array.getBoolean(0, false));
         // The recycle must come after both reads, because a recycled TypedArray can no longer be
         // used.
         array.recycle();
         this.toolbarElevation = ResourceUtils.appResources().getDimensionPixelSize(R.dimen.toolbar_elevation);
         if(!skipTheming) {
            if(this.autoTintThemeColor) {
               ThemeColors colors = ThemeColors.current;
               this.setBackgroundColor(colors.backgroundColor());
               int normalColor = colors.tabTextNormal;
               int accentColor;
               // Night, AMOLED and dynamic themes all use fallbackAccent. Otherwise useAltAccent
               // chooses between accentAlt and accent. The same choice is made again below for the
               // indicator color.
               if(colors.isNight || colors.isAmoled || colors.isDynamic) {
                  accentColor = colors.fallbackAccent;
               } else if(colors.useAltAccent) {
                  accentColor = colors.accentAlt;
               } else {
                  accentColor = colors.accent;
               }

               this.setTabTextColors(createTabTextColors(normalColor, accentColor));
               if(colors.isNight || colors.isAmoled || colors.isDynamic) {
                  accentColor = colors.fallbackAccent;
               } else if(colors.useAltAccent) {
                  accentColor = colors.accentAlt;
               } else {
                  accentColor = colors.accent;
               }

               this.setSelectedTabIndicatorColor(accentColor);
            } else {
               ThemeColors colors = ThemeColors.current;
               // Without auto tint, the toolbar background and the fixed light tab colors are
               // used.
               this.setBackgroundColor(colors.toolbarBackground);
               this.setTabTextColors(createTabTextColors(colors.tabTextNormalLight, colors.tabTextSelectedLight));
               this.setSelectedTabIndicatorColor(colors.tabIndicator);
            }
         }
      }

   }

   public void setAutoTintThemeColor(boolean autoTint) {
      this.autoTintThemeColor = autoTint;
   }

   /**
    * True applies the stored toolbar elevation in pixels and false applies zero. The call passes
    * on to the float overload.
    */
   public void setElevation(boolean elevated) {
      float elevation;
      if(elevated) {
         elevation = (float)this.toolbarElevation;
      } else {
         elevation = 0.0F;
      }

      this.setElevation(elevation);
   }
}
