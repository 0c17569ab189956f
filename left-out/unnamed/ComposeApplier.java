/*
 * Collects remember events, forget entries and side effects during a pass, then dispatches them to
 * observers in a fixed order. prepare must run first: it clears everything and installs the
 * abandoning set and error handler, and without that set dispatchRememberObservers does nothing.
 * forgetting decides whether an event cancels a pending remember or queues a forget.
 * dispatchRememberObservers runs the forgotten callbacks and then the remembered ones,
 * dispatchSideEffects runs queued functions, and dispatchAbandons finally notifies every observer
 * left in the abandoning set. An error thrown from a callback stops the dispatch and propagates,
 * tagged with the handler and the failing entry.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ComposeApplier {
   /**
    * Events remembered during the pass, dispatched first-to-last by dispatchRememberObservers; the
    * starting capacity is 16.
    */
   public final ArrayBuffer rememberingList = new ArrayBuffer(new RememberEvent[16]);
   /**
    * forgetting uses membership here to choose between cancelling a pending remember and queueing
    * an onForgotten call.
    */
   public IdentitySet rememberSet = PersistentSet.emptySet();
   /**
    * Points at rememberingList after reset; forgetting searches this list before falling back to
    * rememberingList itself.
    */
   public ArrayBuffer currentRememberingList = this.rememberingList;
   /**
    * Holds both RememberEvent and ForgetCallback entries, hence the Object elements; they are
    * dispatched from last to first.
    */
   public final ArrayBuffer leavingList = new ArrayBuffer(new Object[16]);
   public final ArrayBuffer sideEffects = new ArrayBuffer(new Function0[16]);
   public Set abandoning;
   public ErrorHandler errorHandler;
   public IdentitySet releasing;
   public ScopeFilter skipLeaving;
   public ArrayList pending;
   public ScopeList pendingScopes;

   /**
    * Drops the abandoning set and error handler, so dispatchRememberObservers stays inert until
    * prepare installs them again.
    */
   public final void reset() {
      this.abandoning = null;
      this.errorHandler = null;
      ArrayBuffer remembering = this.rememberingList;
      remembering.clear();
      this.rememberSet.clear();
      this.currentRememberingList = remembering;
      this.leavingList.clear();
      this.sideEffects.clear();
      this.releasing = null;
      this.pendingScopes = null;
      this.pending = null;
   }

   /**
    * Each observer is removed from the set before its onAbandoned runs, so if a callback throws,
    * the set keeps only the observers that have not been notified yet.
    */
   public final void dispatchAbandons() {
      Set abandoning = this.abandoning;
      if (abandoning == null || abandoning.isEmpty()) {
         return;
      }
      Trace.beginSection("Compose:abandons");
      try {
         Iterator iterator = abandoning.iterator();
         while (iterator.hasNext()) {
            RememberObserver observer = (RememberObserver)iterator.next();
            iterator.remove();
            observer.onAbandoned();
         }
      } finally {
         Trace.endSection();
      }
   }

   /**
    * An event still in rememberSet was remembered and forgotten in the same pass, so it is pulled
    * from the remembering lists and passed to abandoning instead of getting onForgotten; any other
    * event is queued for onForgotten unless skipLeaving contains it.
    */
   public final void forgetting(RememberEvent event) {
      if (this.rememberSet.contains(event)) {
         this.rememberSet.remove(event);
         if (!this.currentRememberingList.remove(event)) {
            ArrayBuffer remembering = this.rememberingList;
            if (!remembering.remove(event)) {
               Object[] elements = remembering.elements;
               int size = remembering.size;

               for(int i = 0; i < size; ++i) {
                  if (((RememberEvent)elements[i]).observer instanceof SideEffectScope) {
                     throw null;
                  }
               }
            }
         }

         // Adding the observer here means dispatchAbandons will later call its onAbandoned.
         Set abandoning = this.abandoning;
         if (abandoning != null) {
            abandoning.add(event.observer);
         }
      } else {
         ScopeFilter skip = this.skipLeaving;
         if (skip == null || !skip.contains(event)) {
            this.leavingList.add(event);
         }
      }
   }

   /**
    * Forgotten entries are handled before remembered ones, and each observer is removed from
    * abandoning before its callback, so an observer that was forgotten or remembered is not also
    * abandoned.
    */
   public final void dispatchRememberObservers() {
      Set abandoning = this.abandoning;
      if (abandoning != null) {
         this.skipLeaving = null;
         ArrayBuffer leaving = this.leavingList;
         if (leaving.size != 0) {
            Trace.beginSection("Compose:onForgotten");
            try {
               ScopeFilter releasing = this.releasing;
               // Example: with leaving entries [A, B, C], the callbacks run for C, then B, then A.
               int i = leaving.size - 1;
               // leaving entries are dispatched in reverse order
               while (-1 < i) {
                  Object item = leaving.elements[i];
                  try {
                     if (item instanceof RememberEvent) {
                        RememberObserver observer = ((RememberEvent)item).observer;
                        abandoning.remove(observer);
                        observer.onForgotten();
                     }

                     if (item instanceof ForgetCallback) {
                        if (releasing != null && releasing.contains(item)) {
                           ((ForgetCallback)item).retire();
                        } else {
                           ((ForgetCallback)item).forget();
                        }
                     }
                     // i moves on only after the entry succeeds; on a throw, the entries below i
                     // are never dispatched.
                     --i;
                  } catch (Throwable error) {
                     ErrorHandler handler = this.errorHandler;
                     if (handler != null) {
                        ErrorUtils.attach(error, new ErrorContext(5, handler, item));
                     }
                     throw error;
                  }
               }
            } finally {
               Trace.endSection();
            }
         }

         // Neither list is cleared here; the next reset or prepare empties them.
         ArrayBuffer remembering = this.rememberingList;
         if (remembering.size != 0) {
            Trace.beginSection("Compose:onRemembered");
            try {
               Set currentAbandoning = this.abandoning;
               if (currentAbandoning != null) {
                  Object[] elements = remembering.elements;
                  int size = remembering.size;
                  int i = 0;
                  while (i < size) {
                     RememberEvent event = (RememberEvent)elements[i];
                     RememberObserver observer = event.observer;
                     currentAbandoning.remove(observer);
                     try {
                        observer.onRemembered();
                        ++i;
                     } catch (Throwable error) {
                        ErrorHandler handler = this.errorHandler;
                        if (handler != null) {
                           ErrorUtils.attach(error, new ErrorContext(5, handler, event));
                        }
                        throw error;
                     }
                  }
               }
            } finally {
               Trace.endSection();
            }
         }
      }
   }

   /**
    * Runs the queued functions in insertion order and clears the buffer only after all of them
    * succeed; if one throws, the buffer keeps every entry, including the ones that already ran.
    */
   public final void dispatchSideEffects() {
      ArrayBuffer effects = this.sideEffects;
      if (effects.size != 0) {
         Trace.beginSection("Compose:sideeffects");
         try {
            Object[] elements = effects.elements;
            int size = effects.size;

            for(int i = 0; i < size; ++i) {
               ((Function0)elements[i]).invoke();
            }

            effects.clear();
         } finally {
            Trace.endSection();
         }
      }
   }

   /**
    * Call before each pass: it wipes prior state, then installs the set that collects abandoned
    * observers and the handler that tags dispatch errors.
    */
   public final void prepare(Set abandoning, ErrorHandler errorHandler) {
      this.reset();
      this.abandoning = abandoning;
      this.errorHandler = errorHandler;
   }
}
