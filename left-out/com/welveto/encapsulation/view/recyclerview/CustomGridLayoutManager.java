/*
 * A grid layout manager that also implements Scrollable, where g() is fixed to return false.
 */
package com.welveto.encapsulation.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.Scrollable;

public class CustomGridLayoutManager extends GridLayoutManager implements Scrollable {
   protected CustomGridLayoutManager(Context context, int spanCount) {
      super(context, spanCount);
   }

   @Override
   public final boolean g() {
      return false;
   }
}
