/*
 * A Material toolbar that sets its back icon, margins, elevation and colors when built. If the
 * hosting activity asks for theme tinting, it also tints the title, subtitle, menu items and image
 * children with the current theme tint. It detects double taps itself and notifies registered
 * listeners. It also tracks the title text appearance, so that adding a subtitle can switch both
 * lines to the small styles once. The navigation icon can be hidden and shown again, and a lazily
 * built, cached icon is reused.
 */
package com.welveto.ui.widget.common;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import app.dalsatix.passstore.R;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import unnamed.ActivityContract;
import unnamed.ColorUtils;
import unnamed.DeviceFlags;
import unnamed.DoubleTapListener;
import unnamed.DrawableTint;
import unnamed.DrawableTintUtils;
import unnamed.MenuUtils;
import unnamed.ResourceUtils;
import unnamed.TextViewAppearance;
import unnamed.ThemeColors;

public class CommonToolBar extends com.google.android.material.appbar.MaterialToolbar {
   /**
    * This is the platform's double-tap window, read once when the class loads.
    */
   public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
   /**
    * This is built on the first call to setNavigationVisible(true) and reused after that.
    */
   public Drawable cachedNavigationIcon;
   public final ArrayList<DoubleTapListener> doubleTapListeners = new ArrayList();
   /**
    * Holds the time of the last ACTION_DOWN in milliseconds; 0 means no earlier tap.
    */
   public long lastClickTime;
   /**
    * Holds the resource id last passed to r(), which setSubtitle compares against the small title
    * style.
    */
   public int titleAppearance;
   public TextView titleView;
   /**
    * Fixed in the constructor; it decides whether icons, text and menus get the theme tint.
    */
   public boolean themeTinted;
   public int toolbarElevation;

   public CommonToolBar(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      if(!this.isInEditMode()) {
         Object baseContext;
         // A themed wrapper hides the real activity, so it is unwrapped before checking for
         // ActivityContract.
         if(this.getContext() instanceof ContextThemeWrapper) {
            baseContext = ((ContextThemeWrapper)this.getContext()).getBaseContext();
         } else {
            baseContext = this.getContext();
         }

         this.themeTinted = baseContext instanceof ActivityContract && ((ActivityContract)baseContext).usesThemeTint();
         // This calls the base setter so the icon is set untinted here; if tinting is on, the
         // block below tints it.
         super.setNavigationIcon(this.getNavigationIconResId());
         super.setNavigationContentDescription(R.string.tip_back);
         if(DeviceFlags.isTwotone) {
            this.setTitleMarginStart(this.getResources().getDimensionPixelSize(R.dimen.content_margin_toolbar));
         } else {
            this.setContentInsetStartWithNavigation(this.getResources().getDimensionPixelSize(R.dimen.content_margin_10dp));
         }

         int elevation;
         // Stored so that setElevation(boolean) can restore this value later.
         if(DeviceFlags.showElevation) {
            elevation = ResourceUtils.appResources().getDimensionPixelSize(R.dimen.toolbar_elevation);
         } else {
            elevation = 0;
         }

         this.toolbarElevation = elevation;
         this.setElevation((float)elevation);
         Drawable drawable;
         int tint;
         if(this.themeTinted) {
            ThemeColors colors = ThemeColors.current;
            tint = colors.tintColor;
            if(!DeviceFlags.isTwotone) {
               this.setBackgroundColor(colors.backgroundColor());
            }

            if(this.getNavigationIcon() != null) {
               DrawableTint.tinter.apply(this.getNavigationIcon(), tint);
            }

            this.setTitleTextColor(tint);
            this.setSubtitleTextColor(ColorUtils.withAlpha(tint, 0.6F));
            // SRC_IN replaces a drawable's color with the tint and keeps its alpha.
            ColorFilter filter = new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN);

            for(int i = 0; i < this.getChildCount(); ++i) {
               View child = this.getChildAt(i);
               if(child instanceof ActionMenuView) {
                  ActionMenuView menuView = (ActionMenuView)child;

                  for(int j = 0; j < menuView.getChildCount(); ++j) {
                     View menuChild = menuView.getChildAt(j);
                     if(menuChild instanceof TextView) {
                        TextView textView = (TextView)menuChild;
                        // Only the left compound drawable is checked. A text item without one gets
                        // the tint as its text color instead.
                        drawable = textView.getCompoundDrawables()[0];
                        if(drawable == null) {
                           textView.setTextColor(tint);
                        } else {
                           ColorFilter currentFilter = drawable.getColorFilter();
                           // Views that already have an equal filter are skipped, which avoids
                           // needless mutation and redraws.
                           if(!filter.equals(currentFilter)) {
                              // mutate() keeps the filter from spreading to other users of the
                              // same shared drawable state.
                              drawable = drawable.mutate();
                              drawable.setColorFilter(filter);
                              textView.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
                           }
                        }
                     } else if(menuChild instanceof ImageView) {
                        ImageView imageView = (ImageView)menuChild;
                        ColorFilter currentFilter = imageView.getColorFilter();
                        if(!filter.equals(currentFilter)) {
                           imageView.setColorFilter(filter);
                        }
                     }
                  }
               } else if(child instanceof ImageView) {
                  ImageView imageView = (ImageView)child;
                  if(imageView.getDrawable() != null) {
                     drawable = imageView.getDrawable();
                     DrawableTint.tinter.apply(drawable, tint);
                     imageView.setImageDrawable(drawable);
                  }
               }
            }
         }

         if(DeviceFlags.isTwotone) {
            Context titleContext = this.getContext();
            Context themeContext = this.getContext();
            TypedValue value = new TypedValue();
            // The theme's textAppearanceHeadline5 is resolved to a style id and passed to r(),
            // which records it in titleAppearance.
            themeContext.getTheme().resolveAttribute(R.attr.textAppearanceHeadline5, value, true);
            this.r(titleContext, value.resourceId);
         }
      }

   }

   private int getNavigationIconResId() {
      int resId;
      if(DeviceFlags.isTwotone) {
         resId = R.drawable.twotone_arrow_back_24;
      } else {
         resId = R.drawable.round_arrow_back_24;
      }

      return resId;
   }

   @Override
   public final void addView(View view, int index, ViewGroup.LayoutParams params) {
      super.addView(view, index, params);
   }

   @Override
   public final void k(int menuRes) {
      // The menu is themed after it is inflated, so newly inflated items also get the tint.
      super.k(menuRes);
      if(this.themeTinted) {
         MenuUtils.applyThemeToMenu(this.getMenu());
      }

   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      super.onTouchEvent(event);
      // Action 0 is ACTION_DOWN. A down that comes within the timeout of the last one fires every
      // listener. For example, with a 300 ms timeout, downs at 1000 and 1250 fire the listeners.
      // Because the time is updated on every down, three quick taps fire them twice.
      if(event.getAction() == 0) {
         if(this.lastClickTime != 0L && System.currentTimeMillis() - this.lastClickTime <= (long)doubleTapTimeout) {
            for(DoubleTapListener listener : this.doubleTapListeners) {
               listener.onDoubleTap(this);
            }
         }

         this.lastClickTime = System.currentTimeMillis();
      }

      // Every touch is reported as consumed, so touches never fall through to views behind the
      // toolbar.
      return true;
   }

   @Override
   public final void r(Context context, int resId) {
      super.r(context, resId);
      // Keeping the id lets setSubtitle tell whether the small style is already in use.
      this.titleAppearance = resId;
   }

   public void setElevation(boolean elevated) {
      float elevation;
      if(elevated) {
         elevation = (float)this.toolbarElevation;
      } else {
         elevation = 0.0F;
      }

      this.setElevation(elevation);
   }

   @Override
   public void setNavigationIcon(int resId) {
      // With tinting on, the resource is tinted before it is set; otherwise the base setter loads
      // it unchanged.
      if(this.themeTinted) {
         Drawable icon = DrawableTintUtils.getTintedDrawable(resId, ThemeColors.current.tintColor);
         super.setNavigationIcon(icon);
      } else {
         super.setNavigationIcon(resId);
      }
   }

   @Override
   public void setSubtitle(CharSequence subtitle) {
      // The first non-null subtitle switches the title to ToolbarTitle_Small and the subtitle to
      // ToolbarSubTitle_Small. Because titleAppearance then holds the small style, later subtitles
      // skip this step. A null subtitle leaves the styles as they are.
      if(subtitle != null && this.titleAppearance != R.style.ToolbarTitle_Small) {
         this.r(this.getContext(), R.style.ToolbarTitle_Small);
         Context context = this.getContext();
         this.l = R.style.ToolbarSubTitle_Small;
         TextViewAppearance subtitleView = this.b_3;
         // The subtitle style is always recorded, but it is applied right away only if a subtitle
         // view already exists.
         if(subtitleView != null) {
            subtitleView.setTextAppearance(context, R.style.ToolbarSubTitle_Small);
         }
      }

      super.setSubtitle(subtitle);
   }

   public final void setNavigationVisible(boolean visible) {
      if(visible) {
         // The icon is loaded and tinted only once and then reused each time it is shown again.
         if(this.cachedNavigationIcon == null) {
            Drawable icon = ResourceUtils.getDrawable(this.getNavigationIconResId());
            if(this.themeTinted) {
               DrawableTint.tinter.apply(icon, ThemeColors.current.tintColor);
            }

            this.cachedNavigationIcon = icon;
         }

         this.setNavigationIcon(this.cachedNavigationIcon);
      } else {
         // Setting a null icon hides the navigation button.
         this.setNavigationIcon((Drawable)null);
      }

   }

   /**
    * Implemented by whatever can hand out its toolbar.
    */
   public interface Provider {
      CommonToolBar getToolBar();
   }
}
