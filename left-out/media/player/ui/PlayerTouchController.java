/*
 * A full-area View that turns touch sequences over a player into gestures: taps and side
 * double-taps, long press, pinch scaling, and vertical drags that change window brightness on the
 * left half or music volume on the right half. Both touch entry points feed handleTouch.
 * handleTouch keeps per-gesture state in fields that ACTION_DOWN resets. ACTION_MOVE classifies
 * the drag once the finger passes the touch slop and then applies it. Delayed TouchActionRunnable
 * posts carry the long-press and single-tap actions, and movement or release cancels them. The
 * brightness baseline and maximum come from the window attributes, the system setting or a cached
 * system resource.
 */
package media.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import app.dalsatix.passstore.R;

import unnamed.BaseContextWrapper;
import unnamed.Logger;
import unnamed.PlayerController;
import unnamed.PlayerService;
import unnamed.ResourceDimens;
import unnamed.ScaleGestureListener;
import unnamed.TouchActionRunnable;

public class PlayerTouchController extends View implements View.OnTouchListener {
    /**
     * View-local coordinates of ACTION_DOWN. Every move delta is measured from here, not from the
     * previous move, so volume and brightness are recomputed from their starting values on each
     * move.
     */
    public float downX, downY;
    /**
     * Sides are 1, 2 or 3 for the left, middle and right thirds. lastTapSide is set to 0 after a
     * matched double tap, so a third tap starts a new pair.
     */
    public int currentSide, lastTapSide;
    public int tapCount;
    public long lastTapTime;
    public float lastTapX = 0.0f, lastTapY = 0.0f;
    /**
     * Filled from ViewConfiguration in the constructor. They stay zero in the layout editor.
     */
    public int doubleTapTimeout, doubleTapSlop, touchSlop;
    public boolean volumeAdjusting, brightnessAdjusting, playerServiceBound = false;
    /**
     * The *Enabled flags are settings from the setters below and last across gestures. moved,
     * gestureLocked, dragFlag, bottomEdgeTouch and the adjusting flags are reset on every
     * ACTION_DOWN.
     */
    public boolean longPressPending, dragFlag, gestureLocked = false, longPressEnabled = false, horizontalDragBottomEnabled = true, horizontalDragEnabled = true, directionGestureEnabled = true, bottomEdgeTouch = false, doubleTapSideEnabled = false;

    public AudioManager audioManager;
    /**
     * Baselines captured when a vertical drag is first assigned to volume or brightness.
     * originalBrightness is on the 0..getBrightnessMax() scale, not the 0..1 window scale.
     */
    public int startVolume;
    public float originalBrightness;
    /**
     * gestureDirection is 1 for vertical and 2 for horizontal and is not reset on down.
     * maxBrightness at 0 means not resolved yet. dragBottomHeight is a pixel band above the
     * visible bottom edge.
     */
    public int gestureDirection, maxBrightness, dragBottomHeight;
    public Activity activity;

    public TouchActionRunnable longPressRunnable, singleTapRunnable;
    public boolean inDragMode;
    /**
     * Reused buffers, so touch events allocate no Rect or array.
     */
    public final Rect visibleRect = new Rect();
    public final int[] screenLocation = new int[2];
    /**
     * Set once on ACTION_DOWN. It gates all UP and MOVE handling for the rest of that gesture.
     */
    public boolean touchInside = false;

    public ScaleGestureDetector scaleDetector;

    public boolean useScaleGesture;
    public boolean scaleInProgress;
    public float scaleFactor = 1.0f;

    public boolean touchDisabled = false;
    public boolean moved;

    /**
     * Resolves the system's brightness setting maximum once and caches it. If the resource is
     * missing, returns 0 or throws, the value falls back to 255, because the cache test treats 0
     * as unresolved.
     */
    private int getBrightnessMax() {
        if (this.maxBrightness != 0) {
            return maxBrightness;
        }
        try {
            Resources systemResources = Resources.getSystem();
            int resId = systemResources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resId != 0) {
                this.maxBrightness = systemResources.getInteger(resId);
            }
        } catch (Exception e) {
        }
        if (this.maxBrightness == 0) {
            this.maxBrightness = 255;
        }
        return this.maxBrightness;
    }

    private int getTouchControllerHeight() {
        return getMeasuredHeight();
    }

    private int getTouchControllerWidth() {
        return getMeasuredWidth();
    }


    public AudioManager getAudioManager() {
        return this.audioManager;
    }

    /**
     * Returns the host window's live attribute object. Changes to it take effect only after
     * Window.setAttributes, as the brightness branch does. The context chain must reach an
     * Activity.
     */
    public WindowManager.LayoutParams getWindowManagerLayoutParams() {
        return findActivity(getContext()).getWindow().getAttributes();
    }

    public PlayerTouchController(Context activity, AttributeSet attributeSet) {
        super(activity, attributeSet);
        // Skips service and resource lookups in the layout editor.
        if (isInEditMode())
            return;
        {
            ViewConfiguration configuration = ViewConfiguration.get(activity);
            this.touchSlop = configuration.getScaledTouchSlop();
            this.doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            this.doubleTapSlop = configuration.getScaledDoubleTapSlop();
            this.audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            this.dragBottomHeight = ResourceDimens.getDimensionPixelSize(R.dimen.player_touch_controller_drag_horizontal_height);
        }
    }

    public void setDoubleTapSideEnable(boolean enable) {
        this.doubleTapSideEnabled = enable;
    }

    public void setEnableHorizontalDragGesture(boolean enable) {
        this.horizontalDragEnabled = enable;
    }

    public void setEnableHorizontalDragBottomGesture(boolean enable) {
        this.horizontalDragBottomEnabled = enable;
    }

    public void setEnableDirectionGesture(boolean enable) {
        this.directionGestureEnabled = enable;
    }

    public void setController(PlayerController controller) {
    }

    public void setLongPressEnable(boolean enable) {
        this.longPressEnabled = enable;
    }


    /**
     * Turns on pinch handling by setting useScaleGesture and creating the detector together.
     * handleTouch touches scaleDetector only when useScaleGesture is true, so the two stay in
     * step.
     */
    public void setPlayerService(PlayerService playerService) {
        useScaleGesture = this.playerServiceBound = true;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureListener(this, 1));
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setDisableTouch(boolean disable) {
        this.touchDisabled = disable;
    }

    // Walks the context wrappers to the hosting activity and caches it.
    public final Activity findActivity(Context context) {
        // A cached activity wins. A null context, or one that is neither an Activity nor a
        // BaseContextWrapper, yields null without caching, so the next call searches again.
        return (this.activity != null) ? this.activity : (context == null) ? null :
                ((context instanceof Activity) ? (activity = (Activity) context) :
                        ((context instanceof BaseContextWrapper) ? (activity = findActivity(((BaseContextWrapper) context).getBaseContext())) : null));
    }


    /**
     * Returns whether the event is consumed. For ACTION_DOWN that is touchInside, so a touch
     * outside the bounds with checkBounds set does not claim the rest of the stream. While touch
     * is disabled, every event returns false.
     */
    public final boolean handleTouch(MotionEvent event, boolean checkBounds) {
        if (!this.touchDisabled) {
            if (this.useScaleGesture) {
                // The detector is fed every event before the switch, including down and up, so its
                // isInProgress value is current when ACTION_MOVE reads it.
                this.scaleDetector.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.moved = this.gestureLocked = this.inDragMode = this.dragFlag = this.volumeAdjusting = this.brightnessAdjusting = this.bottomEdgeTouch = false;
                    this.downX = event.getX();
                    this.downY = event.getY();
                    event.getRawX();
                    event.getRawY();
                    Rect rect = visibleRect;
                    // With checkBounds, raw screen coordinates are tested against the view's
                    // global visible rect. Without it, the event is taken as already inside.
                    if (checkBounds) {
                        getGlobalVisibleRect(rect);
                        touchInside = rect.contains((int) event.getRawX(), (int) event.getRawY());
                    } else touchInside = true;
                    if (touchInside) {
                        // Marks touches that start in the bottom band. For example, with
                        // rect.bottom 1080 and a band of 96, rawY 1000 gives 80, which is at most
                        // 96, so bottomEdgeTouch becomes true.
                        if (horizontalDragBottomEnabled && rect.bottom - event.getRawY() <= dragBottomHeight) {
                            bottomEdgeTouch = true;
                        }
                        if (this.longPressEnabled) {
                            this.longPressPending = false;
                            if (this.longPressRunnable == null) this.longPressRunnable = new TouchActionRunnable(this, 1);
                            // Fires after the system long-press timeout unless a move past the
                            // slop or a release removes it first. A release removes it only while
                            // longPressPending is false.
                            postDelayed(this.longPressRunnable, (long) ViewConfiguration.getLongPressTimeout());
                        }
                        if (this.doubleTapSideEnabled) {
                            int windowWidth = getTouchControllerWidth();
                            int[] screenLocation = this.screenLocation;
                            getLocationOnScreen(screenLocation);
                            // Raw X minus the view's on-screen left gives the position inside this
                            // view, even when the event comes through onTouch from another view.
                            float relativeX = event.getRawX() - (float) screenLocation[0];
                            long currentTime = System.currentTimeMillis();
                            float windowWidthF = (float) windowWidth;
                            // Sides: 1 = left third, 2 = middle, 3 = right third
                            if (relativeX < windowWidthF * 0.3f) {
                                this.currentSide = 1;
                            } else if (relativeX > windowWidthF * 0.7f) {
                                this.currentSide = 3;
                            } else {
                                this.currentSide = 2;
                            }
                            // A double tap needs the same third, a gap within doubleTapTimeout and
                            // a distance under doubleTapSlop. With a 300 ms timeout, taps 200 ms
                            // and 10 px apart on the left third match, and the stored tap is
                            // cleared. Otherwise this tap becomes the stored one.
                            if (currentTime - this.lastTapTime <= this.doubleTapTimeout && this.currentSide == this.lastTapSide && Math.hypot((double) (event.getX() - this.lastTapX), (double) (event.getY() - this.lastTapY)) < ((double) this.doubleTapSlop)) {
                                this.lastTapTime = 0;
                                this.lastTapSide = 0;
                            } else {
                                this.lastTapTime = currentTime;
                                this.lastTapSide = this.currentSide;
                                this.lastTapX = event.getX();
                                this.lastTapY = event.getY();
                            }
                        }
                    }
                    return touchInside;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (touchInside) {
                        // Cancels the pending long press when the finger lifts.
                        if (!this.longPressPending && this.longPressRunnable != null) {
                            removeCallbacks(this.longPressRunnable);
                        }
                        // A release counts as a tap when no slop-crossing move happened. When
                        // direction gestures are off, a moved finger also ends as a tap.
                        if (!this.moved || !this.directionGestureEnabled) {
                            if (this.gestureLocked) {
                                this.gestureLocked = false;
                            } else if (this.inDragMode) {
                                this.dragFlag = (this.inDragMode = false);
                            } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                                if (this.singleTapRunnable != null) {
                                    removeCallbacks(this.singleTapRunnable);
                                }
                            } else {
                                // The runnable is created once and reused. Removing it before
                                // posting again means each tap within the timeout pushes the
                                // single delayed run back, while tapCount keeps counting the taps.
                                if (this.singleTapRunnable == null) {
                                    this.singleTapRunnable = new TouchActionRunnable(this, 0);
                                } else {
                                    removeCallbacks(this.singleTapRunnable);
                                }
                                this.tapCount++;
                                postDelayed(this.singleTapRunnable, (long) ViewConfiguration.getDoubleTapTimeout());
                            }
                        } else {
                            // Clears moved so the next gesture starts unclassified.
                            this.moved = false;
                            if (this.gestureDirection != 1) {
                                if (this.horizontalDragEnabled || this.bottomEdgeTouch) {
                                    event.getX();
                                    getWidth();
                                }

                            }
                        }
                        // Clears the sticky pinch flag so the next gesture reads the detector
                        // afresh.
                        if (this.useScaleGesture) {
                            this.scaleInProgress = false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!touchInside) {
                        return false;
                    }

                    if (useScaleGesture) {
                        // Once the detector reports a pinch, the flag stays set until release.
                        // Every later move returns false, so no drag, volume or brightness change
                        // mixes with scaling.
                        if (!scaleInProgress) {
                            scaleInProgress = scaleDetector.isInProgress();
                        }

                        if (scaleInProgress) {
                            return false;
                        }
                    }

                    float moveX = event.getX();
                    float moveY = event.getY();
                    float deltaX = moveX - downX;
                    float deltaY = moveY - downY;

                    // Classification runs once per gesture, because moved is then true, and the
                    // direction stays fixed even if the finger turns. With touchSlop 16, deltaX 10
                    // and deltaY -30, the move is classed as vertical.
                    if (Math.abs(deltaX) > touchSlop | Math.abs(deltaY) > touchSlop && !moved && !gestureLocked) {
                        if (!inDragMode && longPressRunnable != null) {
                            removeCallbacks(longPressRunnable);
                        }

                        if (!inDragMode) {
                            moved = true;
                        }
                        // 1 = vertical, 2 = horizontal
                        if (Math.abs(deltaY) > Math.abs(deltaX)) {
                            gestureDirection = 1;
                        } else {
                            gestureDirection = 2;
                        }
                    }

                    if (inDragMode) {

                        if (gestureDirection == 1) {
                            // In drag mode a vertical move flips dragFlag when deltaY crosses 260
                            // px. The move is consumed early only on the event where the flag
                            // changes.
                            boolean flag = deltaY > 260.0f;
                            if (dragFlag != flag) {
                                dragFlag = flag;
                                return true;
                            }
                        }
                    } else {

                        if (gestureLocked) {
                            event.getRawX();
                            event.getRawY();
                        } else {
                            // Moves before the slop is crossed, or while direction gestures are
                            // off, are not consumed.
                            if (!moved || !directionGestureEnabled) {
                                return false;
                            } else if (gestureDirection == 1) {

                                // Left half adjusts brightness, right half adjusts volume
                                if (!volumeAdjusting && !brightnessAdjusting && Math.abs(deltaY) > 80) {

                                    // The drag is assigned once deltaY exceeds 80 px, using the
                                    // down position rather than the current one. The baseline is
                                    // captured at that moment.
                                    if (downX < getTouchControllerWidth() * 0.5f) {
                                        brightnessAdjusting = true;
                                        float brightness = getWindowManagerLayoutParams().screenBrightness;
                                        // A negative window brightness means the window follows
                                        // the system setting, so the baseline comes from the
                                        // system setting. If that setting is missing, the previous
                                        // baseline is kept.
                                        if (brightness < 0) {

                                            try {
                                                originalBrightness = Settings.System.getInt(getContext().getContentResolver(), "screen_brightness");
                                            } catch (Settings.SettingNotFoundException e) {

                                            }
                                        } else {
                                            originalBrightness = brightness * getBrightnessMax();
                                        }
                                    } else {
                                        volumeAdjusting = true;

                                        try {
                                            AudioManager audioManager = getAudioManager();
                                            // Stream 3 is AudioManager.STREAM_MUSIC.
                                            startVolume = audioManager.getStreamVolume(3);
                                        } catch (Exception e) {

                                        }
                                    }

                                }

                                if (volumeAdjusting) {
                                    try {
                                        int controllerHeight = getTouchControllerHeight();
                                        int streamMaxVolume = getAudioManager().getStreamMaxVolume(3);
                                        // The full view height spans the whole volume range, and
                                        // an upward drag (negative deltaY) raises the volume. For
                                        // example, max 15, height 1000 and deltaY -200 give 3, and
                                        // the cast truncates toward zero. Flags 0 sets the volume
                                        // without showing system volume UI.
                                        int deltaVolume = (int) (((streamMaxVolume * (-deltaY)) * 1.0f) / controllerHeight);
                                        AudioManager audioManager = getAudioManager();
                                        audioManager.setStreamVolume(3, startVolume + deltaVolume, 0);
                                        int volumePercentage = (startVolume * 100) / streamMaxVolume;

                                    } catch (Exception exception) {
                                        Logger.log(exception.getMessage());
                                    }
                                }

                                if (brightnessAdjusting) {
                                    // This is the same mapping on the brightness scale. With max
                                    // 255, height 1000 and deltaY -400, the delta is 102. A
                                    // baseline of 100 then gives 202/255, about 0.79. Results are
                                    // limited to 1.0 at the top and 0.01 at the bottom.
                                    int deltaBrightness = (int) (((getBrightnessMax() * (-deltaY)) * 1.0f) / getTouchControllerHeight());
                                    WindowManager.LayoutParams attributes = getWindowManagerLayoutParams();

                                    if (((originalBrightness + deltaBrightness) / getBrightnessMax()) >= 1.0f) {
                                        attributes.screenBrightness = 1.0f;
                                    } else if ((originalBrightness + deltaBrightness) / getBrightnessMax() <= 0.0f) {
                                        attributes.screenBrightness = 0.01f;
                                    } else {
                                        attributes.screenBrightness = (originalBrightness + deltaBrightness) / ((float) getBrightnessMax());
                                    }
                                    Window window = findActivity(getContext()).getWindow();
                                    // Writing the attributes back is what applies the new
                                    // brightness to the window.
                                    window.setAttributes(attributes);

                                    getBrightnessMax();
                                }
                            } else {
                                // Horizontal moves are consumed only when horizontal dragging is
                                // enabled or the touch began in the bottom band.
                                if (!horizontalDragEnabled && !bottomEdgeTouch) {
                                    return false;
                                }
                                getWidth();
                            }
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return handleTouch(event, true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event, false);
    }
}
