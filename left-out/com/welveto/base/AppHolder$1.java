/*
 * Forwards activation and deactivation events to a shared ViewState. Each event changes the
 * state's active flag only when the value really changes, so repeated calls do nothing. Only on
 * such a change are the registered state listeners told the new value, in list order.
 */
package com.welveto.base;

import java.util.Iterator;

import unnamed.VisibilityCallback;
import unnamed.ViewState;

/**
 * Holds the ViewState it updates; the same state may also be read and changed elsewhere, so the
 * active flag is checked on every call.
 */
class AppHolder$1 implements VisibilityCallback {
   public final ViewState state;

   public AppHolder$1(ViewState viewState) {
      this.state = viewState;
   }

   @Override
   public final void onActivate() {
      ViewState viewState = this.state;
      // Leaving out this guard would notify listeners twice for a repeated activation.
      if(!viewState.active) {
         viewState.active = true;
         // A null listener list means nobody registered, so the flag still flips but no one is
         // notified.
         if(viewState.listeners != null) {
            Iterator iterator = viewState.listeners.iterator();

            while(iterator.hasNext()) {
               ((ViewState.StateListener)iterator.next()).onStateChanged(true);
            }
         }
      }

   }

   @Override
   public final void onDeactivate() {
      ViewState viewState = this.state;
      // Mirrors onActivate: only a true-to-false change notifies listeners, with false.
      if(viewState.active) {
         viewState.active = false;
         if(viewState.listeners != null) {
            Iterator iterator = viewState.listeners.iterator();

            while(iterator.hasNext()) {
               ((ViewState.StateListener)iterator.next()).onStateChanged(false);
            }
         }
      }

   }
}
