/*
 * An app bar behavior that corrects the sign of fling velocities using the direction of the last
 * offset it saw. l() records that direction, and j() uses it before passing the adjusted velocity
 * on to the base behavior.
 */
package com.welveto.ui.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {
   /**
    * Written only by l(): true when the last offset was positive.
    */
   public boolean scrollingDown;

   public FlingBehavior() {
   }

   public FlingBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Only the constructor used for XML inflation installs the FlingCallback; the no-argument
      // constructor keeps the base default.
      super.o = new FlingCallback();
   }

   @Override
   public final void j(View child, View target, float velocity) {
      // A velocity that disagrees with the recorded direction is negated; for example 1200 with
      // scrollingDown false becomes -1200.
      if(velocity > 0.0F && !this.scrollingDown || velocity < 0.0F && this.scrollingDown) {
         velocity *= -1.0F;
      }

      // This runs after the sign fix, so it uses the adjusted velocity. It calls RecyclerView.M on
      // the list's first child whenever that velocity is negative.
      if(target instanceof RecyclerView && velocity < 0.0F) {
         RecyclerView recyclerView = (RecyclerView)target;
         RecyclerView.M(recyclerView.getChildAt(0));
      }

      super.j(child, target, velocity);
   }

   @Override
   public final void l(View child, int offset) {
      this.scrollingDown = offset > 0;
   }
}
