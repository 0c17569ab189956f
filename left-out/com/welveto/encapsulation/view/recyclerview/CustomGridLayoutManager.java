package com.welveto.encapsulation.view.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.Scrollable;

public class CustomGridLayoutManager extends GridLayoutManager implements Scrollable {
   protected CustomGridLayoutManager() {
      super(0);
   }

   /**
    * Always false for this layout manager, regardless of instance state.
    */
   @Override
   public final boolean g() {
      return false;
   }
}
