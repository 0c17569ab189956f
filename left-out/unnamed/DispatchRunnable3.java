/*
 * Wraps many small deferred actions in one Runnable type: the constructor stores an integer
 * selector and a target object, and run() switches on the selector, casts the target to the type
 * that branch expects and performs that one action. Branches cover layout and semantics passes,
 * content-capture change detection, one frame of spring animations, widget state changes, and
 * callbacks into services, fragments and activities. The spring branch reads the handler's shared
 * animation list and delay map, and reposts the handler's own dispatcher through the choreographer
 * while animations remain, so it repeats once per frame until the list empties.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;

import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;
import app.dalsatix.passstore.module.filling.autofill.AppAutoFillService;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import toolkit.ui.widget.AppLottieView;

/** Runs one of several callbacks, selected by {@link #id}, on {@link #target}. */
public final class DispatchRunnable3 implements Runnable {
  /**
   * Selects the branch run() takes; values 0 through 28 have their own case and any other value
   * falls to the default branch.
   */
  public final int id;
  /**
   * Cast inside run() to the type the selected branch expects, so an id paired with a target of
   * another type fails with a ClassCastException when run.
   */
  public final Object target;

  public DispatchRunnable3(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  /**
   * Every top-level case ends with break, so exactly one action runs per call.
   */
  @Override
  public final void run() {
    switch (id) {
      case 0: {
        LayoutNode node = (LayoutNode) this.target;
        // Each begin/end trace pair is wrapped in try/finally so the section closes even if the
        // traced work throws.
        Trace.beginSection("measureAndLayout");

        try {
          LayoutBoundsView boundsView = node.boundsView;
          Tracing flag = Semantics.flag;
          boundsView.applyLayout(true);
          Unit unit = Unit.INSTANCE;
        } finally {
          Trace.endSection();
        }

        // The semantics check runs only after layout has been applied above.
        Trace.beginSection("checkForSemanticsChanges");

        try {
          node.checkForSemanticsChanges();
        } finally {
          Trace.endSection();
        }

        // Cleared last, only after both traced steps return; an exception in either leaves it set.
        node.pendingLayout = false;
        break;
      }
      case 1: {
        ContentCaptureChecker checker = (ContentCaptureChecker) this.target;
        // When nothing changed the whole branch is skipped, and pending is left as it was.
        boolean hasChanges = checker.hasChanges();
        LayoutBoundsView view = checker.view;
        if (hasChanges) {
          Trace.beginSection("ContentCapture:changeChecker");

          try {
            Tracing flag = Semantics.flag;
            view.applyLayout(true);
            SnapshotSet snapshot = checker.snapshot;
            int[] ids = snapshot.ids;
            long[] bits = snapshot.bits;
            int lastIndex = bits.length - 2;
            // Walk the occupied slots encoded in the packed metadata words
            if (lastIndex >= 0) {
              int i = 0;

              while (true) {
                long word = bits[i];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  // count is 8 for every word except the last: when i equals lastIndex, ~0 is -1
                  // and shifting its sign bit down gives 1, so count is 7; for i below lastIndex
                  // the difference is negative, its complement non-negative, and the shift gives
                  // 0.
                  int count = 8 - (~(i - lastIndex) >>> 31);
                  for (int j = 0; j < count; j++) {
                    // The low byte of word describes slot j of this group; a value below 128 marks
                    // a slot holding an id.
                    if ((0xffL & word) < 128L) {
                      // Slot index is group times 8 plus byte position, e.g. i = 2 and j = 5 read
                      // ids[21].
                      int itemId = ids[(i << 3) + j];
                      // An id no longer in the cache gets a disappear event stamped with the
                      // checker's timestamp, and each such event also signals the channel once.
                      if (!checker.getCache().contains(itemId)) {
                        ArrayList events = checker.events;
                        long timestamp = checker.timestamp;
                        ChangeType type = ChangeType.VIEW_DISAPPEAR;
                        events.add(new ChangeEvent(itemId, timestamp, type, null));
                        checker.channel.send(Unit.INSTANCE);
                      }
                    }

                    // Shifts the next slot's metadata byte into the low position.
                    word >>= 8;
                  }

                  // Only the final word yields a count below 8, so this ends the walk after it;
                  // the index check below ends it otherwise.
                  if (count != 8) {
                    break;
                  }
                }

                if (i == lastIndex) {
                  break;
                }

                i++;
              }
            }

            Trace.beginSection("ContentCapture:sendAppearEvents");

            try {
              checker.sendAppearEvents(view.getSemanticsOwner().getRootConfig(), checker.root);
              Unit unit = Unit.INSTANCE;
            } finally {
              Trace.endSection();
            }

            // Appear events are sent before the remaining disappear events, then finish runs and
            // pending is cleared, all inside the outer trace section.
            checker.sendDisappearEvents(checker.getCache());
            checker.finish();
            checker.pending = false;
          } finally {
            Trace.endSection();
          }
        }
        break;
      }
      case 2: {
        ActionMode actionMode = ((ActionModeHolder) this.target).actionMode;
        if (actionMode != null) {
          actionMode.finish();
        }
        break;
      }
      case 3: {
        // Records the play as a user action before starting playback.
        com.airbnb.lottie.LottieAnimationView lottieView = (AppLottieView) this.target;
        lottieView.userActionsTaken.add(PlayOption.PLAY_OPTION);
        lottieView.lottieDrawable.playAnimation();
        break;
      }
      case 4: {
        Toggle toggle = (Toggle) this.target;
        // Sets the enabled state to the inverse of flag.
        toggle.setEnabled(!toggle.flag);
        break;
      }
      case 5: {
        // Advance every running spring animation by one frame
        FrameAnimationHandler handler = (FrameAnimationHandler) ((FrameAnimationHandler) this.target).owner.host;
        long frameTime = SystemClock.uptimeMillis();
        ArrayList animations = handler.list;
        long currentTime = SystemClock.uptimeMillis();
        for (int i = 0; i < animations.size(); i++) {
          SpringMotion animation = (SpringMotion) animations.get(i);
          if (animation != null) {
            DelayMap delayedStartTimes = handler.map;
            // A recorded delayed start not yet passed skips the animation this frame; once passed,
            // the entry is dropped so it is not checked again.
            Long startTime = (Long) delayedStartTimes.get(animation);
            if (startTime != null) {
              if (startTime >= currentTime) {
                continue;
              }
              delayedStartTimes.remove(animation);
            }
            long lastTime = animation.lastTime;
            // A zero lastTime marks the first frame: the time is stored and the current value
            // pushed without stepping the spring.
            if (lastTime == 0L) {
              animation.lastTime = frameTime;
              animation.setValue(animation.value);
            } else {
              animation.lastTime = frameTime;
              float scale = SpringMotion.getConfig().scale;
              // Elapsed time is divided by the duration scale, e.g. 16 ms at scale 0.5 gives
              // deltaT 32; a zero scale skips the division and uses the int maximum instead.
              long deltaT = scale == 0.0F ? 2147483647L : (long) ((frameTime - lastTime) / scale);
              boolean flagA = animation.flagA;
              float pendingPosition = animation.target1;
              int finished;
              // flagA set ends the animation at once at its final position, applying any pending
              // target first.
              if (flagA) {
                if (pendingPosition != Float.MAX_VALUE) {
                  animation.easing.finalPosition = pendingPosition;
                  animation.target1 = Float.MAX_VALUE;
                }
                animation.value = (float) animation.easing.finalPosition;
                animation.velocity = 0.0F;
                animation.flagA = false;
                finished = 1;
              } else {
                SpringParams spring = animation.easing;
                float value = animation.value;
                float velocity = animation.velocity;
                // A pending target (any value other than Float.MAX_VALUE) splits the step: half of
                // deltaT toward the old final position, then half toward the new one, e.g. deltaT
                // 33 gives two steps of 16.
                if (pendingPosition != Float.MAX_VALUE) {
                  long halfDelta = deltaT / 2L;
                  SpringState state = spring.step(value, velocity, halfDelta);
                  SpringParams updated = animation.easing;
                  updated.finalPosition = animation.target1;
                  animation.target1 = Float.MAX_VALUE;
                  SpringState next = updated.step(state.first, state.second, halfDelta);
                  animation.value = next.first;
                  animation.velocity = next.second;
                } else {
                  SpringState state = spring.step(value, velocity, deltaT);
                  animation.value = state.first;
                  animation.velocity = state.second;
                }
                // The value is clamped into the min to max range before the rest test.
                float clamped = animation.value = Math.min(animation.value = Math.max(animation.value, animation.min),
                    animation.max);
                float currentVelocity = animation.velocity;
                SpringParams params = animation.easing;
                // Done only when speed is under velocityThreshold and distance to finalPosition is
                // under valueThreshold; the value then snaps exactly to the final position.
                if (!(Math.abs(currentVelocity) < params.velocityThreshold)
                    || !(Math.abs(clamped - (float) params.finalPosition) < params.valueThreshold)) {
                  finished = 0;
                } else {
                  animation.value = (float) animation.easing.finalPosition;
                  animation.velocity = 0.0F;
                  finished = 1;
                }
              }
              // Clamped again here because the flagA branch skips the earlier clamp.
              animation.setValue(animation.value = Math.max(animation.value = Math.min(animation.value, animation.max),
                  animation.min));
              // On finish the animation leaves the config handler's delay map and its list slot is
              // set to null rather than removed, keeping list indices stable; flagB records that
              // compaction is needed.
              if (finished != 0) {
                ArrayList callbacks = animation.callbacks;
                animation.flagB = false;
                FrameAnimationHandler current = SpringMotion.getConfig();
                current.map.remove(animation);
                ArrayList running = current.list;
                int index = running.indexOf(animation);
                if (index >= 0) {
                  running.set(index, null);
                  current.flagB = true;
                }
                animation.lastTime = 0L;
                animation.flagC = false;
                // End listeners receive the final value; null entries are skipped and removed
                // afterwards.
                for (int j = 0; j < callbacks.size(); j++) {
                  if (callbacks.get(j) != null) {
                    EndListener listener = (EndListener) callbacks.get(j);
                    float endValue = animation.value;
                    switch (listener.kind) {
                      case 0: {
                        SmoothProgressBar bar = (SmoothProgressBar) listener.target;
                        if (bar.getProgressDrawable() != null
                            && bar.getProgressDrawable().getLevel() == 10000) {
                          ProgressRunnable runnable = bar.runnable;
                          if (bar.getVisibility() != 0) {
                            bar.removeCallbacks(bar.hideRunnable);
                            break;
                          }
                          bar.removeCallbacks(runnable);
                          // Keeps the runnable from running before delay has passed since
                          // startTime, e.g. elapsed 300 and delay 500 posts it after 200 ms.
                          long elapsed = SystemClock.uptimeMillis() - bar.startTime;
                          long delay = bar.delay;
                          if (elapsed >= delay) {
                            runnable.run();
                            break;
                          }
                          bar.postDelayed(runnable, delay - elapsed);
                        }
                        break;
                      }
                      default: {
                        TransitionSeeker seeker = (TransitionSeeker) listener.target;
                        TransitionEvent endEvent = TransitionEvent.END;
                        SeekableTransition transition = seeker.owner;
                        // An end value below 1 moves the transition to its total duration, runs
                        // the end callback, clears the animators and notifies the detached clone
                        // parent; otherwise only the end event is sent.
                        if (endValue < 1.0F) {
                          long totalDuration = transition.totalDuration;
                          TransitionNode node = transition.getTransitionAt(0);
                          TransitionNode cloneParent = node.cloneParent;
                          // cloneParent is detached before the play time changes and notified only
                          // at the end.
                          node.cloneParent = null;
                          transition.setPlayTime(-1L, seeker.currentPlayTime);
                          transition.setPlayTime(totalDuration, -1L);
                          seeker.currentPlayTime = totalDuration;
                          Runnable endCallback = seeker.endCallback;
                          if (endCallback != null) {
                            endCallback.run();
                          }
                          transition.animators.clear();
                          if (cloneParent != null) {
                            cloneParent.notifyListeners(cloneParent, endEvent, true);
                          }
                          break;
                        }
                        transition.notifyListeners(transition, endEvent, false);
                        break;
                      }
                    }
                  }
                }
                // Removed back to front so each removal does not shift the indices still to be
                // visited.
                for (int j = callbacks.size() - 1; j >= 0; j--) {
                  if (callbacks.get(j) == null) {
                    callbacks.remove(j);
                  }
                }
              }
            }
          }
        }
        // Compaction happens only after the frame loop, and only when some slot was nulled.
        if (handler.flagB) {
          for (int i = animations.size() - 1; i >= 0; i--) {
            if (animations.get(i) == null) {
              animations.remove(i);
            }
          }
          // With no animations left on API 33 or higher, the duration scale listener is
          // unregistered and its reference dropped.
          if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
            Phase phase = handler.phase;
            ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleChangeListener) phase.target);
            phase.target = null;
          }
          handler.flagB = false;
        }
        // Reposting only while the list is non-empty stops the per-frame loop once every animation
        // has finished.
        if (animations.size() > 0) {
          FrameCallbackScheduler scheduler = handler.scheduler;
          DispatchRunnable3 dispatch = handler.dispatch;
          scheduler.choreographer.postFrameCallback(new FrameRunnableCallback(dispatch, 0));
        }
        break;
      }
      case 6: {
        ((AppAutoFillService) this.target).store.clear();
        break;
      }
      case 7: {
        UpdateCheckTask task = (UpdateCheckTask) this.target;
        // The flag is cleared for every callback kind; the not-available toast shows only for kind
        // 0 with flag set.
        AppFlags.enabled = false;
        UpdateCallback callback = (UpdateCallback) task.target;
        switch (callback.kind) {
          case 0:
            if (callback.flag) {
              ToastHelper.show(R.string.appupdater_update_not_available);
            }
            break;
          default:
            break;
        }
        break;
      }
      case 8: {
        PendingIntent intent = (PendingIntent) this.target;
        PendingIntents.queue.add(intent);
        break;
      }
      case 9:
        ((KeyListFragment) this.target).keyRepository.instance.setTaskComplete(true);
        break;
      case 10: {
        ((BaseSearchFragment) this.target).onQueryChanged();
        break;
      }
      case 11: {
        SliderView slider = (SliderView) this.target;
        // -1 clears the active thumb, and invalidate redraws the slider without it.
        slider.setActiveThumbIndex(-1);
        slider.invalidate();
        break;
      }
      case 12: {
        // The connection is held weakly, so a collected connection makes this a no-op.
        BillingConnection connection = (BillingConnection) ((WeakReference) ((DeferredTask) this.target).ownerRef).get();
        if (connection != null) {
          connection.onBillingServiceDisconnected();
        }
        break;
      }
      case 13: {
        ((BillingManager) this.target).purchase();
        break;
      }
      case 14: {
        UpdateChecker checker = ((ViewHost) this.target).checker;
        // The action is created lazily and kept, so later runs reuse it.
        if (checker.action == null) {
          checker.action = new UpdateAction();
        }
        break;
      }
      case 15:
        ((CarouselLayoutManager) this.target).oO0oOO0O();
        break;
      case 16:
        ((StateController) this.target).update(false, true);
        break;
      case 17:
        ((ClearableField) this.target).updateState(true);
        break;
      case 18: {
        PagerView pager = (AutoPager) this.target;
        // Moves one page forward with smooth scrolling.
        pager.setCurrentItem(pager.currentItem + 1, true);
        break;
      }
      case 19: {
        RunOnce runOnce = (RunOnce) this.target;
        Runnable pending = runOnce.target;
        if (pending != null) {
          pending.run();
          // Cleared after running so later calls do nothing; if the runnable throws, it stays set.
          runOnce.target = null;
        }
        break;
      }
      case 20:
        DeferredNotifier.fire((DeferredNotifier) this.target);
        break;
      case 21:
        CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$5hlDM94MjJzc7w2nd16ozsS7vqI((CredentialProviderCreatePublicKeyCredentialController) this.target);
        break;
      case 22: {
        Function0 callback = (Function0) ((MutableRef) this.target).value;
        // A null value makes this branch a no-op.
        if (callback != null) {
          callback.invoke();
        }
        break;
      }
      case 23:
        BatchProcessor.process(4, (ArrayList) this.target);
        break;
      case 24: {
        androidx.fragment.app.oO0OooO0 effect = (androidx.fragment.app.oO0OooO0) this.target;
        // Logs at verbose level when enabled, then completes the effect on each listed operation.
        if (FragmentManager.isLoggingEnabled(2)) {
          Log.v("FragmentManager", "Transition for all operations has completed");
        }

        for (FragmentTransitionInfo info : (ArrayList<FragmentTransitionInfo>) effect.oO0OO0Oo_3) {
          info.operation.completeEffect(effect);
        }
        break;
      }
      case 25: {
        DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
        // The popup state is read once and used both to update the icon and as the stored state.
        boolean popupShowing = delegate.dropdown.isPopupShowing();
        delegate.updateIcon(popupShowing);
        delegate.popupShowing = popupShowing;
        break;
      }
      case 26: {
        SmsCodeWaiter waiter = (SmsCodeWaiter) this.target;
        // On timeout the waiter is marked timed out, the error is reported, waiting is cleared and
        // every callback and message queued on its handler is removed, since a null token matches
        // all of them.
        waiter.timedOut = true;
        SmsFillReporter.report(waiter.context, ResourceStrings.getString(R.string.autofill_sms_error_timeout), 6);
        waiter.waiting = false;
        waiter.setWaiting(false);
        waiter.handler.removeCallbacksAndMessages(null);
        break;
      }
      case 27: {
        SearchFilterView filterView = (SearchFilterView) this.target;
        // The current input text becomes the filter query before reloading.
        String query = filterView.searchInput.getText().toString();
        filterView.filter.query = query;
        filterView.reload(false);
        break;
      }
      case 28:
        ((FillingAccessibilityService) this.target).handlePending(FillingAccessibilityService.pendingRequest);
        break;
      default: {
        // Any id outside 0 to 28 lands here and casts the target to DetailActivity before closing
        // its screen.
        BaseActivity activity = (DetailActivity) this.target;
        int mode = DetailActivity.screenMode;
        activity.closeScreen();
        break;
      }
    }

  }
}
