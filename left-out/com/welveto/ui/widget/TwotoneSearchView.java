/*
 * A two-tone search view whose layout comes from getResId(). Its constructor tints the left and
 * right icons with the current theme tint color.
 */
package com.welveto.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import app.dalsatix.passstore.R;

import unnamed.ThemeColors;
import unnamed.TwotoneBaseView;

public class TwotoneSearchView extends TwotoneBaseView {
   public TwotoneSearchView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Colors are read once here, so later theme changes do not retint an existing view.
      ThemeColors colors = ThemeColors.current;
      super.leftIcon.setImageTintList(ColorStateList.valueOf(colors.tintColor));
      super.rightIcon.setImageTintList(ColorStateList.valueOf(colors.tintColor));
   }

   @Override
   public int getResId() {
      // The base view inflates this layout; leftIcon and rightIcon come from it.
      return R.layout.item_search_twotone;
   }
}
