/*
 * Turns theme attributes into colors for a ThemeCallback implementation, using the application to
 * load color resources. Each lookup resolves the attribute into the one TypedValue held by
 * ThemeManager.ThemeHolder's state, then uses its resource id when set and its raw data otherwise.
 * That TypedValue is overwritten by every call, so its fields are read before the next lookup.
 */
package toolkit.ui.theme;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;

import app.dalsatix.passstore.MainApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.content.res.AppCompatResources;

import unnamed.ThemeCallback;

public abstract class ThemeColorResolver implements ThemeCallback {
   public final MainApplication application;
   public boolean dynamicColor;
   public int cachedStyle = -1;

   public ThemeColorResolver(MainApplication application) {
      this.application = application;
   }

   public final int resolveColor(Resources.Theme theme, int attr, Map overrideMap) {
      // An entry in overrideMap keyed by the attribute wins over the theme and must be a Number; a
      // null map goes straight to the theme.
      if (overrideMap != null && overrideMap.containsKey(attr)) {
         Object value = overrideMap.get(attr);
         return ((Number)value).intValue();
      } else {
         TypedValue theThings = ThemeManager.ThemeHolder.getState().typedValueCache;
         theme.resolveAttribute(attr, theThings, true);
         if (theThings.resourceId != 0) {
            return (application.getColor(theThings.resourceId));
         } else {
            return (theThings.data);
         }
      }
   }

   public final void resolveColorInto(boolean flag, Resources.Theme theme, int attr, HashMap overrideMap) {
      if (flag) {
         TypedValue theThings = ThemeManager.ThemeHolder.getState().typedValueCache;
         theme.resolveAttribute(attr, theThings, true);
         if (theThings.resourceId != 0) {
            theme.getResources().getColor(theThings.resourceId, theme);
         }

      } else {
         this.resolveColor(theme, attr, overrideMap);
      }
   }

   public final ColorStateList resolveColorStateList(Resources.Theme theme, int attr) {
      TypedValue theThings = ThemeManager.ThemeHolder.getState().typedValueCache;
      theme.resolveAttribute(attr, theThings, true);
      if (theThings.resourceId != 0) {
         // A resource id may point to a selector, which AppCompatResources loads with its states;
         // raw data becomes a one-color list.
         return (AppCompatResources.getColorStateList(application, theThings.resourceId));
      } else {
         return (ColorStateList.valueOf(theThings.data));
      }
   }
}
