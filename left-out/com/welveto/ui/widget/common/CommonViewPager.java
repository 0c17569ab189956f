/*
 * A view pager that absorbs certain exceptions thrown by the base touch handling and reports the
 * event as not handled. A flag can stop paging by touch: while it is off and the pager is enabled,
 * every touch is intercepted, so child views receive none.
 */
package com.welveto.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ViewPagerBase;

public class CommonViewPager extends ViewPagerBase {
   /**
    * Set through setTouchEventEnable; true by default.
    */
   public boolean touchEventEnabled = true;

   public CommonViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      boolean handled;
      try {
         // IllegalArgumentException and ArrayIndexOutOfBoundsException from the base dispatch are
         // caught here, and the event counts as unhandled rather than crashing.
         handled = super.dispatchTouchEvent(event);
      } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      boolean enabled = this.isEnabled();
      boolean intercepted = false;
      // A disabled pager never intercepts, so its children still get touches.
      if(!enabled) {
         return false;
      } else if(!this.touchEventEnabled) {
         // Returning true takes every gesture away from the children while touch paging is off.
         return true;
      } else {
         try {
            // If the base throws IllegalArgumentException, intercepted stays false and the
            // children keep the gesture.
            intercepted = super.onInterceptTouchEvent(event);
         } catch (IllegalArgumentException e) {
            ;
         }

         return intercepted;
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      // A disabled pager ignores touches. Otherwise the base result is used, with
      // IllegalArgumentException treated as unhandled.
      if(!this.isEnabled()) {
         handled = false;
      } else {
         try {
            handled = super.onTouchEvent(event);
         } catch (IllegalArgumentException e) {
            handled = false;
         }
      }

      return handled;
   }

   @Override
   public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
   }

   public void setTouchEventEnable(boolean enabled) {
      this.touchEventEnabled = enabled;
   }
}
