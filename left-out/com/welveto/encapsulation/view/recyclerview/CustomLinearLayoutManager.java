/*
 * A vertical linear layout manager whose Scrollable g() result is gated by a scroll flag.
 */
package com.welveto.encapsulation.view.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.Scrollable;

public class CustomLinearLayoutManager extends LinearLayoutManager implements Scrollable {
   /**
    * Set to true by the only constructor, and never changed after that.
    */
   public final boolean scrollEnabled;

   public CustomLinearLayoutManager() {
      // 1 is LinearLayoutManager.VERTICAL.
      super(1);
      this.scrollEnabled = true;
   }

   @Override
   public final boolean g() {
      // Both the flag and the base class result must be true for this to return true.
      return this.scrollEnabled && super.g();
   }
}
