/*
 * Hosts a media player inside a player view and ties the player's life to the view's window
 * attachment, window visibility and place on screen. preparePlayer builds a request from the
 * current PlayInfo, headers, cache flag and any saved position. setupPlayer turns that request
 * into a new player with a fixed back buffer, a one-item playlist, an optional seek and speed, and
 * installs it through setPlayer, which moves every listener across. Hiding the window posts
 * pauseTask after a delay, and detaching mutes the player and posts releaseTask; showing or
 * reattaching within the delay cancels these and may resume or prepare again. The flags
 * pauseScheduled, suspended, resumePending and releasePending are shared by these paths and must
 * stay in step with the posted tasks.
 */
package media.player.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AnalyticsRecorder;
import unnamed.AppGlobals;
import unnamed.AudioAttrs;
import unnamed.BandwidthEstimator;
import unnamed.BaseMediaPlayer;
import unnamed.BasePlayerView;
import unnamed.BlockingCondition;
import unnamed.BufferLoadControl;
import unnamed.Checks;
import unnamed.CueList;
import unnamed.DefaultAnalyticsRecorder;
import unnamed.DefaultBandwidthEstimator;
import unnamed.ErrorReporter;
import unnamed.FixedSupplier;
import unnamed.FullScreenChangeListener;
import unnamed.HolderSnapshot;
import unnamed.HttpSourceFactory;
import unnamed.ImmutableLists;
import unnamed.IndexedClickListener;
import unnamed.IndexedTask;
import unnamed.InvalidSeekException;
import unnamed.ItemList;
import unnamed.IteratorErrors;
import unnamed.LibraryRegistry;
import unnamed.ListenerEntry;
import unnamed.MediaEntry;
import unnamed.MediaPlayerApi;
import unnamed.MediaPlayerImpl;
import unnamed.MediaSourceNode;
import unnamed.MemoryAllocator;
import unnamed.PlatformUtil;
import unnamed.PlayInfo;
import unnamed.PlayRequest;
import unnamed.PlayRequestBuilder;
import unnamed.PlaybackEngine;
import unnamed.PlaybackParams;
import unnamed.PlaybackPositionStore;
import unnamed.PlaybackState;
import unnamed.PlayerBuilder;
import unnamed.PlayerComponents;
import unnamed.PlayerController;
import unnamed.PlayerDefaults;
import unnamed.PlayerErrorEvent;
import unnamed.PlayerEventListener;
import unnamed.PlayerHelper;
import unnamed.PlayerLog;
import unnamed.PlayerViewStyleable;
import unnamed.PlaylistSnapshot;
import unnamed.QualityHelper;
import unnamed.RandomShuffleOrder;
import unnamed.RendererFactory;
import unnamed.RequestHeaders;
import unnamed.ScreenLockHelper;
import unnamed.ScreenUtils;
import unnamed.ServiceCallback;
import unnamed.SetSourcesMessage;
import unnamed.SourceFactory;
import unnamed.SourceHolder;
import unnamed.SpeedHelper;
import unnamed.TaskHandler;
import unnamed.ViewPlayerListener;
import unnamed.ViewTask;

/**
 * Player view whose player is built on demand by preparePlayer and torn down by releasePlayer,
 * with delayed tasks smoothing quick hide/show and detach/attach cycles.
 */
public class CommonPlayerView extends BasePlayerView {
    /**
     * Last window visibility seen; it starts at -1 so that the first onWindowVisibilityChanged
     * call always counts as a change.
     */
    public int windowVisibility;
    /**
     * Key under which playback positions are saved and restored; never null, because setMediaKey
     * turns null into an empty string, and an empty key disables both saving and restoring.
     */
    public String mediaKey;
    public boolean playWhenReady;
    public Map<String, String> playHeaders;
    public final ArrayList playInfos;
    /**
     * Source to play next; setMediaKey clears it, so setDataSource must set it after calling
     * setMediaKey, and preparePlayer does nothing while it is null.
     */
    public PlayInfo playInfo;
    public int repeatMode;
    public boolean verticalMode;
    public boolean autoAdjustRatio;
    public boolean cacheable;
    public boolean checkViewVisibility;
    public boolean showArtworkWhenPause;
    public boolean hideSurfaceWhenPause;
    public boolean showShutterUntilStartPlay;
    public boolean largeScreen;
    public QualityHelper qualityHelper;
    public final ArrayList playerListeners;
    public final ArrayList playingStateListeners;
    public final ViewPlayerListener internalListener;
    public SpeedHelper speedHelper;

    /**
     * Checked by preparePlayer and onHiddenChanged; while set, a hide does not schedule a pause
     * and a prepare is deferred through resumePending.
     */
    public boolean suspended;
    /**
     * True while pauseTask is posted; any code that posts or removes pauseTask must keep this flag
     * in step with it.
     */
    public boolean pauseScheduled;
    public final boolean forceOption;
    public final boolean useDefaultOption;
    /**
     * True while a detach has muted the player and posted releaseTask; reattaching before it runs
     * restores savedVolume and cancels the task.
     */
    public boolean releasePending;
    /**
     * Set when a prepare was deferred because the view was hidden; the next time the window
     * becomes visible, onHiddenChanged resumes the player or prepares it again.
     */
    public boolean resumePending;
    public boolean delayRelease;
    /**
     * Volume captured just before the mute on detach, so that a quick reattach can restore it.
     */
    public float savedVolume;
    /**
     * True until the first time playback starts after a source is set; while true, a pause always
     * shows the artwork, whatever showArtworkWhenPause says.
     */
    public boolean awaitingFirstPlay;
    public boolean hideShutterOnStart;
    public boolean startedOnce;
    /**
     * Speed from setPlaySpeed, kept so that setupPlayer can apply it to each new player; zero or
     * less means no speed is applied.
     */
    public float requestedSpeed;
    public boolean purePlaybackMode;
    /**
     * Last playing state passed to updatePlayingState, used to skip repeated notifications and to
     * refresh the overlays when pure mode changes.
     */
    public boolean currentlyPlaying;
    public final ViewTask pauseTask;
    public final ViewTask releaseTask;

    /**
     * Reads the two boolean style attributes, tunes the controller and works out the screen class;
     * in the layout editor it skips all of this and leaves both options false.
     */
    public CommonPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mediaKey = "";
        this.playWhenReady = true;
        this.playInfos = new ArrayList();
        this.repeatMode = 0;
        this.verticalMode = false;
        this.autoAdjustRatio = false;
        this.cacheable = false;
        this.checkViewVisibility = true;
        this.showArtworkWhenPause = false;
        this.hideSurfaceWhenPause = false;
        this.showShutterUntilStartPlay = false;
        this.largeScreen = false;
        this.playerListeners = new ArrayList();
        this.playingStateListeners = new ArrayList();
        this.internalListener = new ViewPlayerListener(this);
        this.windowVisibility = -1;
        this.suspended = false;
        this.pauseScheduled = false;
        this.releasePending = false;
        this.resumePending = false;
        this.delayRelease = false;
        this.savedVolume = 0.0f;
        this.awaitingFirstPlay = true;
        this.hideShutterOnStart = false;
        this.startedOnce = false;
        this.requestedSpeed = 0.0f;
        this.purePlaybackMode = false;
        this.currentlyPlaying = false;
        this.pauseTask = new ViewTask(this, 0);
        this.releaseTask = new ViewTask(this, 1);
        if (!isInEditMode()) {
            if (attributeSet != null) {
                // Index 1 of the styled attributes feeds forceOption and index 0 feeds
                // useDefaultOption; setupPlayer reads both when it chooses the display option.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, PlayerViewStyleable.ATTRS, 0, 0);
                try {
                    this.forceOption = obtainStyledAttributes.getBoolean(1, false);
                    this.useDefaultOption = obtainStyledAttributes.getBoolean(0, false);
                } finally {
                    // The TypedArray is recycled in finally, so it is given back even when reading
                    // an attribute throws.
                    obtainStyledAttributes.recycle();
                }
            } else {
                this.forceOption = false;
                this.useDefaultOption = false;
            }
            // Controller tuning only applies when a controller is both enabled and present: a 3000
            // ms auto-hide and no show/hide animation.
            if (getUseController() && getController() != null) {
                setControllerShowTimeoutMs(3000);
                setControllerAnimationEnabled(false);
            }
            updateArtworkLayout();
            // Artwork is shown on pause by default only when the layout supplies a paused overlay
            // view.
            this.showArtworkWhenPause = getOverlayPausedView() != null;
            // Devices whose smallest width is 600dp or more count as large screens; the quality
            // button is shown only on these.
            this.largeScreen = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
            return;
        }
        this.forceOption = false;
        this.useDefaultOption = false;
    }

    public int getFullScreenHorizontalMargin() {
        return 1;
    }

    public String getMediaKey() {
        return this.mediaKey;
    }

    public Map<String, String> getPlayHeaders() {
        return this.playHeaders;
    }

    public PlayInfo getPlayInfo() {
        return this.playInfo;
    }

    public ArrayList<PlayInfo> getPlayInfos() {
        return this.playInfos;
    }

    public QualityHelper getQualityHelper() {
        return this.qualityHelper;
    }

    public int getRepeatMode() {
        return this.repeatMode;
    }

    public ScreenLockHelper getScreenLockHelper() {
        return null;
    }

    public SpeedHelper getSpeedHelper() {
        return this.speedHelper;
    }

    /**
     * Compares the view's on-screen rectangle with the display size; any edge outside the display
     * gives false. Example: on a 1080x1920 display, a view at top 1800 and 300 px high ends at
     * 2100, which is past 1920, so it is not fully on screen.
     */
    public final boolean isFullyOnScreen() {
        // The location array is a shared static buffer, so its contents are valid only until the
        // next call that fills it.
        int[] location = ScreenUtils.tempLocation;
        getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int width = getWidth();
        int height = getHeight();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        if (left < 0 || top < 0 || left + width > screenWidth || top + height > screenHeight) {
            return false;
        }
        return true;
    }

    /**
     * Acts only when the state really changes; it keeps the screen on while playing and then
     * refreshes the shutter, surface, artwork and overlays.
     */
    public final void updatePlayingState(boolean playing) {
        if (this.currentlyPlaying != playing) {
            this.currentlyPlaying = playing;
            Iterator it = this.playingStateListeners.iterator();
            if (it.hasNext()) {
                throw IteratorErrors.unexpectedElement(it);
            } else if (playing != getKeepScreenOn()) {
                setKeepScreenOn(playing);
            }
            onPlayingChanged(playing);
        }
    }

    /**
     * Clears the pending release and resume flags and any posted pause, shuts the current player
     * down in place, and finally detaches it from the view. It is safe to call when there is no
     * player, in which case only the flags and setPlayer(null) take effect.
     */
    public final void releasePlayer() {
        this.releasePending = false;
        this.resumePending = false;
        if (this.pauseScheduled) {
            this.pauseScheduled = false;
            removeCallbacks(this.pauseTask);
        }
        MediaPlayerApi player = getPlayer();
        if (player != null) {
            MediaPlayerImpl impl = (MediaPlayerImpl) player;
            // Builds a log line with the player's identity hash, device info and the registered
            // module names; the module string is read under the registry's class lock.
            StringBuilder sb = new StringBuilder("Release ");
            sb.append(Integer.toHexString(System.identityHashCode(impl)));
            sb.append(" [AndroidXMedia3/1.8.0] [");
            sb.append(PlatformUtil.DEVICE_INFO);
            sb.append("] [");
            HashSet modules = LibraryRegistry.registeredModules;
            String modulesString;
            synchronized (LibraryRegistry.class) {
                modulesString = LibraryRegistry.modulesString;
            }
            sb.append(modulesString);
            sb.append("]");
            PlayerLog.info("ExoPlayerImpl", sb.toString());
            // Each call into the implementation checks that it runs on the player's own thread
            // first.
            impl.checkThread();
            // Audio focus is given up and the wake and wifi locks are dropped before the engine
            // stops.
            impl.audioFocusManager.release();
            impl.wakeLockManager.setStayAwake(false);
            impl.wifiLockManager.setStayAwake(false);
            PlaybackEngine engine = impl.internalPlayer;
            boolean releasedCleanly;
            // The release message goes to the playback thread only if the engine is not already
            // released and that thread is alive; otherwise the release counts as clean without
            // waiting.
            if (!engine.released && engine.playbackLooper.getThread().isAlive()) {
                engine.released = true;
                BlockingCondition condition = new BlockingCondition(engine.clock);
                engine.handler.obtainMessage(7, condition).sendToTarget();
                // Blocks the caller until the playback thread confirms or releaseTimeoutMs passes;
                // a timeout sends an error event to the listeners before they are released.
                releasedCleanly = condition.awaitWithTimeout(engine.releaseTimeoutMs);
            } else {
                releasedCleanly = true;
            }
            if (!releasedCleanly) {
                impl.listeners.sendEvent(10, new PlayerErrorEvent(0));
            }
            // Listeners are released only after the possible error event, so that event can still
            // reach them.
            impl.listeners.release();
            impl.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
            // Detach the analytics collector from the bandwidth meter's listeners
            BandwidthEstimator bandwidthMeter = impl.bandwidthMeter;
            AnalyticsRecorder analytics = impl.analyticsCollector;
            // Removing entries from a CopyOnWriteArrayList while looping is allowed, because the
            // loop walks a snapshot; each matching entry is also flagged released, so a dispatch
            // already in progress can see the flag.
            CopyOnWriteArrayList entries = ((DefaultBandwidthEstimator) bandwidthMeter).eventDispatcher.entries;
            for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) entries) {
                if (entry.listener == analytics) {
                    entry.released = true;
                    entries.remove(entry);
                }
            }
            PlaybackState state = impl.playbackInfo;
            // A state that is sleeping for offload is first replaced by a copy with an estimated
            // position, so the masked state below starts from a current position.
            if (state.sleepingForOffload) {
                impl.playbackInfo = state.copyWithEstimatedPosition();
            }
            // The state is masked to 1 and its loading period is set to the playing period, then
            // buffered position is set equal to the current position and total buffered duration
            // to zero.
            PlaybackState idleState = MediaPlayerImpl.maskPlaybackState(impl.playbackInfo, 1);
            impl.playbackInfo = idleState;
            PlaybackState loadingState = idleState.copyWithLoadingPeriodId(idleState.periodId);
            impl.playbackInfo = loadingState;
            loadingState.bufferedPositionUs = loadingState.positionUs;
            impl.playbackInfo.totalBufferedDurationUs = 0L;
            DefaultAnalyticsRecorder recorder = (DefaultAnalyticsRecorder) impl.analyticsCollector;
            TaskHandler handler = recorder.handler;
            Checks.checkNotNull(handler);
            // The analytics collector's final task goes through its handler, which must already
            // exist; checkNotNull fails fast otherwise.
            handler.post(new IndexedTask(25, recorder));
            // Surface callbacks are removed before the owned surface is released, and the field is
            // cleared so the surface is not released twice.
            impl.removeSurfaceCallbacks();
            Surface surface = impl.ownedSurface;
            if (surface != null) {
                surface.release();
                impl.ownedSurface = null;
            }
            impl.currentCues = CueList.EMPTY;
            impl.released = true;
        }
        // Detaching the player from the view runs the listener cleanup in setPlayer and reports
        // not-playing.
        setPlayer(null);
    }

    /**
     * Only artwork scaled with FIT_XY is resized: vertical mode on a landscape display (height no
     * greater than width) gets WRAP_CONTENT width and MATCH_PARENT height, and every other case
     * gets MATCH_PARENT width and WRAP_CONTENT height.
     */
    public final void updateArtworkLayout() {
        ImageView artworkView = super.getArtworkView();
        if (artworkView != null && artworkView.getScaleType() == ImageView.ScaleType.FIT_XY) {
            ViewGroup.LayoutParams layoutParams = artworkView.getLayoutParams();
            if (this.verticalMode) {
                int[] location = ScreenUtils.tempLocation;
                DisplayMetrics displayMetrics = AppGlobals.context.getResources().getDisplayMetrics();
                if (displayMetrics.heightPixels <= displayMetrics.widthPixels) {
                    layoutParams.width = -2;
                    layoutParams.height = -1;
                } else {
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                }
            } else {
                layoutParams.width = -1;
                layoutParams.height = -2;
            }
            // Without requestLayout the new layout parameters would not take effect until some
            // later layout pass.
            artworkView.requestLayout();
        }
    }

    /**
     * Window hidden: posts pauseTask after 500 ms unless one is already scheduled or the view is
     * suspended. Window shown: clears suspension, cancels any pending pause and, if a resume was
     * deferred and the view is fully on screen, resumes the player or prepares it again.
     */
    public final void onHiddenChanged(boolean hidden) {
        getContext();
        ViewTask task = this.pauseTask;
        if (hidden) {
            if (!this.pauseScheduled && !this.suspended) {
                this.pauseScheduled = true;
                removeCallbacks(task);
                // The 500 ms delay lets a quick hide and show cancel the pause before it runs.
                postDelayed(task, 500L);
                return;
            }
            return;
        }
        this.suspended = false;
        if (this.pauseScheduled) {
            this.pauseScheduled = false;
            removeCallbacks(task);
        }
        if (this.resumePending) {
            this.resumePending = false;
            // The deferred resume is used up even when the view is not fully on screen; in that
            // case nothing is played until preparePlayer is called again.
            if (isFullyOnScreen()) {
                getContext();
                MediaPlayerApi player = getPlayer();
                if (player != null) {
                    int mode = PlayerHelper.mode;
                    boolean released;
                    // A real ExoPlayer counts as released only through its own flag; any other
                    // player counts as released whenever it is not playing.
                    if (player instanceof ExoPlayer) {
                        MediaPlayerImpl impl = (MediaPlayerImpl) player;
                        impl.checkThread();
                        released = impl.released;
                    } else {
                        released = !((BaseMediaPlayer) player).isPlaying();
                    }
                    if (!released) {
                        BaseMediaPlayer basePlayer = (BaseMediaPlayer) player;
                        // A live player that is playing, or whose state is anything but 1, is kept
                        // and only set to play when ready. A player in state 1, or a released one,
                        // falls through to a fresh prepare, but only when a media key is set.
                        if (basePlayer.isPlaying() || ((MediaPlayerImpl) player).getPlaybackState() != 1) {
                            if (!basePlayer.isPlaying()) {
                                MediaPlayerImpl impl = (MediaPlayerImpl) basePlayer;
                                impl.checkThread();
                                impl.applyPlayWhenReady(1, true);
                            }
                            return;
                        }
                    }
                }
                if (!TextUtils.isEmpty(this.mediaKey)) {
                    preparePlayer();
                }
            }
        }
    }

    /**
     * Does nothing without a PlayInfo, and while hidden or with a pause pending it only marks a
     * deferred resume. Otherwise, unless the visibility check is off and the view is not fully on
     * screen, it builds a request, starts a new player and refreshes the quality and speed
     * buttons.
     */
    public final void preparePlayer() {
        if (this.playInfo != null) {
            getContext();
            PlayInfo info = this.playInfo;
            if (this.suspended || this.pauseScheduled) {
                this.resumePending = true;
                return;
            }
            if (!this.checkViewVisibility || isFullyOnScreen()) {
                // The view's playWhenReady is written into the PlayInfo, so the request carries it
                // into setupPlayer.
                info.playWhenReady = this.playWhenReady;
                PlayRequestBuilder builder = new PlayRequestBuilder();
                builder.playInfo = this.playInfo;
                builder.headers = this.playHeaders;
                PlaybackPositionStore store = PlaybackPositionStore.INSTANCE;
                String key = getMediaKey();
                store.getClass();
                // -1 means no saved position; a stored value of 0 is still passed on, but
                // setupPlayer seeks only for positions above zero.
                long savedPosition = -1L;
                if (key != null && key.length() != 0) {
                    Long stored = (Long) PlaybackPositionStore.positions.get(key);
                    if (stored != null) {
                        savedPosition = stored;
                    }
                }
                if (savedPosition >= 0L) {
                    builder.startPositionMs = savedPosition;
                }
                builder.mediaKey = getMediaKey();
                builder.cacheable = this.cacheable;
                PlayRequest request = new PlayRequest(builder);
                // A failing setup is reported and swallowed, so the buttons are still refreshed.
                try {
                    getContext();
                    setupPlayer(request);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                QualityHelper quality = this.qualityHelper;
                if (quality != null) {
                    CommonPlayerView playerView = quality.playerView;
                    PlayInfo current = this.playInfo;
                    if (current == null) {
                        quality.selectedIndex = -1;
                    } else {
                        // The selected quality is the index of the current PlayInfo in the list,
                        // or -1 when it is not there; the button is VISIBLE only when there are
                        // two or more entries and the screen is large, otherwise GONE.
                        quality.selectedIndex = playerView.getPlayInfos().indexOf(current);
                        boolean multiple = playerView.getPlayInfos().size() > 1;
                        quality.hasMultiple = multiple;
                        View button = quality.button;
                        if (button != null) {
                            button.setVisibility((multiple && playerView.largeScreen) ? 0 : 8);
                        }
                    }
                }
                SpeedHelper speed = this.speedHelper;
                if (speed != null) {
                    // Maps the speed's text to a button index: 0.5 gives 0, 1.25 gives 2, 1.5
                    // gives 3 and 2.0 gives 4. Example: 3.0 matches no case and keeps index 1, the
                    // same index used for normal speed.
                    float playSpeed = speed.playerView.getPlaySpeed();
                    if (playSpeed != 1.0f) {
                        // Map the speed to its position in the speed list; unknown speeds fall back to 1.0
                        int index = 1;
                        switch (String.valueOf(playSpeed)) {
                            case "0.5":
                                index = 0;
                                break;
                            case "1.0":
                                break;
                            case "1.25":
                                index = 2;
                                break;
                            case "1.5":
                                index = 3;
                                break;
                            case "2.0":
                                index = 4;
                                break;
                            default:
                                break;
                        }
                        speed.selectedIndex = index;
                    } else {
                        speed.selectedIndex = 1;
                    }
                    // The button is redrawn even when the index did not change.
                    speed.updateButton();
                }
            }
        }
    }

    /**
     * Detached with a player: saves the volume, mutes and posts releaseTask after 300 ms. Detached
     * without a player: posts the task only when delayRelease is set, and otherwise releases at
     * once. Reattached: restores the volume and cancels a pending release.
     */
    public final void handleDetach(boolean detached) {
        ViewTask task = this.releaseTask;
        if (detached) {
            // A second detach while a release is already pending does nothing, so the first saved
            // volume is not replaced by the muted zero.
            if (!this.releasePending) {
                MediaPlayerApi player = getPlayer();
                if (player != null) {
                    MediaPlayerImpl impl = (MediaPlayerImpl) player;
                    impl.checkThread();
                    this.savedVolume = impl.volume;
                    impl.setVolume(0.0f);
                    this.releasePending = true;
                    removeCallbacks(task);
                    postDelayed(task, 300L);
                    return;
                }
                if (this.delayRelease) {
                    removeCallbacks(task);
                    postDelayed(task, 300L);
                    return;
                }
                releasePlayer();
                return;
            }
            return;
        }
        if (this.releasePending) {
            MediaPlayerApi player2 = getPlayer();
            // The restored volume goes to whatever player is current at reattach time.
            if (player2 != null) {
                ((MediaPlayerImpl) player2).setVolume(this.savedVolume);
            }
            removeCallbacks(task);
            this.releasePending = false;
        }
    }

    /**
     * Saves the current position under the media key unless the player counts as released, the key
     * is empty, or the media has a known duration and 5000 ms or less remain. Example: duration
     * 60000 and position 56000 leave 4000 ms, so nothing is saved and the next play starts from
     * the beginning.
     */
    public final void savePlaybackPosition() {
        MediaPlayerApi player = getPlayer();
        if (player != null) {
            int mode = PlayerHelper.mode;
            MediaPlayerImpl impl = (MediaPlayerImpl) player;
            long duration = impl.getDuration();
            if (duration <= 0L || duration - impl.getCurrentPosition() > 5000L) {
                boolean released;
                if (player instanceof ExoPlayer) {
                    MediaPlayerImpl exoPlayer = (MediaPlayerImpl) player;
                    exoPlayer.checkThread();
                    released = exoPlayer.released;
                } else {
                    released = !((BaseMediaPlayer) player).isPlaying();
                }
                if (!released) {
                    PlaybackPositionStore store = PlaybackPositionStore.INSTANCE;
                    String key = getMediaKey();
                    long position = impl.getCurrentPosition();
                    store.getClass();
                    if (key != null && key.length() != 0 && position >= 0L) {
                        PlaybackPositionStore.positions.put(key, position);
                    }
                }
            }
        }
    }

    /**
     * Refreshes shutter, surface, artwork and overlays for a playing state change; it runs from
     * updatePlayingState only when the state really changes.
     */
    public final void onPlayingChanged(boolean playing) {
        int i;
        boolean showShutter = this.showShutterUntilStartPlay;
        View view = this.shutterView;
        if (showShutter) {
            // With hideShutterOnStart, the first playing call sets startedOnce, and the shutter
            // becomes GONE once playWhenReady and startedOnce are both true. Without it, the
            // shutter stays VISIBLE for as long as showShutterUntilStartPlay is set.
            if (this.hideShutterOnStart) {
                if (!this.startedOnce && playing) {
                    this.startedOnce = true;
                }
                if (this.playWhenReady && this.startedOnce) {
                    i = 0;
                } else {
                    i = 1;
                }
                if (view != null) {
                    view.setVisibility(i != 0 ? 0 : 8);
                }
            } else {
                if (view != null) {
                    view.setVisibility(0);
                }
            }
        }
        // When hideSurfaceWhenPause is set, the video surface is VISIBLE while playing and GONE
        // otherwise.
        if (this.hideSurfaceWhenPause && getVideoSurfaceView() != null) {
            getVideoSurfaceView().setVisibility(playing ? 0 : 8);
        }
        // Artwork is hidden while playing, always shown before the first play after a new source,
        // and shown afterwards on pause only if showArtworkWhenPause is set.
        if (playing) {
            this.awaitingFirstPlay = false;
            updateArtwork(false, this.defaultArtwork);
        } else if (this.awaitingFirstPlay) {
            updateArtwork(true, this.defaultArtwork);
        } else {
            updateArtwork(this.showArtworkWhenPause, this.defaultArtwork);
        }
        updateOverlayViews(playing);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching again cancels any release that a recent detach left pending.
        handleDetach(false);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach goes through handleDetach, so a view that is quickly moved between parents keeps
        // its player.
        handleDetach(true);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // Only real changes count; GONE (8) hides and VISIBLE (0) shows, while INVISIBLE is
        // ignored and does not trigger either path.
        if (this.windowVisibility != i) {
            this.windowVisibility = i;
            if (this.checkViewVisibility) {
                if (i == 8) {
                    onHiddenChanged(true);
                } else if (i == 0) {
                    onHiddenChanged(false);
                }
            }
        }
    }

    /**
     * Pure playback mode hides both overlays; otherwise the paused overlay is VISIBLE only when
     * not playing and the playing overlay only when playing.
     */
    public final void updateOverlayViews(boolean playing) {
        boolean pure = this.purePlaybackMode;
        View overlayPausedView = getOverlayPausedView();
        if (overlayPausedView != null) {
            getOverlayPausedView().setVisibility((pure || playing) ? 8 : 0);
        }
        if (getOverlayPlayingView() != null) {
            getOverlayPlayingView().setVisibility((pure || !playing) ? 8 : 0);
        }
    }

    public void setAutoAdjustRatio(boolean z) {
        this.autoAdjustRatio = z;
    }

    public void setCacheable(boolean z) {
        this.cacheable = z;
    }

    public void setCheckViewVisibility(boolean z) {
        this.checkViewVisibility = z;
    }

    /**
     * Points the view at a new URI, or clears the source when given null; the old player is
     * released at once while a pending release or a scheduled pause survive.
     */
    public void setDataSource(Uri uri) {
        if (uri == null) {
            setMediaKey(null);
        } else {
            setMediaKey(uri.toString());
            PlayInfo info = new PlayInfo();
            info.uri = uri;
            this.playInfo = info;
        }
        // Clears the deferred resume and marks the next start as the first play, so the artwork
        // stays up until playback begins.
        this.resumePending = false;
        this.awaitingFirstPlay = true;
        // releasePlayer clears both flags and removes the pause task, so they are saved first; the
        // release flag is restored as it was and, if a pause was scheduled, it is posted again
        // with a fresh 500 ms delay.
        boolean pauseWasScheduled = this.pauseScheduled;
        boolean releaseWasPending = this.releasePending;
        releasePlayer();
        this.releasePending = releaseWasPending;
        if (pauseWasScheduled) {
            this.pauseScheduled = true;
            postDelayed(this.pauseTask, 500L);
        }
        updateArtwork(true, this.defaultArtwork);
    }

    public void setDelayRelease(boolean z) {
        this.delayRelease = z;
    }

    public void setDisableHdrMode(boolean z) {
    }

    public void setHideSeekBaar(boolean z) {
        if (getTimeView() != null) {
            // INVISIBLE (4) hides the time view but keeps its space in the layout.
            getTimeView().setVisibility(z ? 4 : 0);
        }
    }

    public void setHideSurfaceWhenPause(boolean z) {
        this.hideSurfaceWhenPause = z;
    }

    public void setLockSpeed(boolean z) {
    }

    /**
     * A null key is stored as an empty string; the PlayInfo is always cleared, so a later source
     * must be set after this call.
     */
    public void setMediaKey(String str) {
        if (str == null) {
            str = "";
        }
        this.mediaKey = str;
        this.playInfo = null;
    }

    public void setOnFullScreenChangeListener(FullScreenChangeListener listener) {
    }

    public void setPlayHeaders(Map<String, String> map) {
        this.playHeaders = map;
    }

    /**
     * Replaces the list contents in place; the field is final, so callers holding the list from
     * getPlayInfos see the change.
     */
    public void setPlayInfos(List<PlayInfo> list) {
        ArrayList arrayList = this.playInfos;
        arrayList.clear();
        if (list != null) {
            arrayList.addAll(list);
        }
        QualityHelper helper = this.qualityHelper;
        if (helper != null) {
            helper.items.clear();
            for (PlayInfo info : helper.playerView.getPlayInfos()) {
                info.getClass();
            }
        }
    }

    @Override
    public void setPlaySpeed(float f) {
        // The speed is also stored so that setupPlayer applies it to players created later.
        super.setPlaySpeed(f);
        this.requestedSpeed = f;
    }

    public void setPlayWhenReady(boolean z) {
        this.playWhenReady = z;
    }

    /**
     * Installs the new player through the base class, then moves the internal listener and every
     * extra listener from the old player to the new one and applies the repeat mode to it. Passing
     * the same player again returns right after the base call, so listeners are never added twice.
     */
    @Override
    public void setPlayer(MediaPlayerApi newPlayer) {
        getContext();
        MediaPlayerApi player = getPlayer();
        super.setPlayer(newPlayer);
        if (player == newPlayer) {
            return;
        }
        ArrayList arrayList = this.playerListeners;
        ViewPlayerListener listener = this.internalListener;
        if (player != null) {
            MediaPlayerImpl oldImpl = (MediaPlayerImpl) player;
            oldImpl.removeListener(listener);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                oldImpl.removeListener((PlayerEventListener) it.next());
            }
        }
        if (newPlayer != null) {
            int mode = this.repeatMode;
            MediaPlayerImpl newImpl = (MediaPlayerImpl) newPlayer;
            newImpl.setRepeatMode(mode);
            newImpl.addListener(listener);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                newImpl.addListener((PlayerEventListener) it2.next());
            }
        }
        // Clearing the player reports not-playing, which refreshes the overlays and allows the
        // screen to turn off.
        if (newPlayer == null) {
            updatePlayingState(false);
        }
    }

    public void setPlayerGestureControllerDelegate(PlayerController playerController) {
    }

    public void setPurePlaybackMode(boolean z) {
        this.purePlaybackMode = z;
        // Applies the mode at once using the last known playing state, without waiting for the
        // next state change.
        updateOverlayViews(this.currentlyPlaying);
    }

    /**
     * Creates the quality helper only once; later calls return early, even with a different
     * button.
     */
    public void setQualityBtn(TextView textView) {
        if (this.qualityHelper != null) {
            return;
        }
        QualityHelper helper = new QualityHelper();
        ArrayList items = helper.items = new ArrayList();
        helper.hasMultiple = false;
        helper.playerView = this;
        helper.button = textView;
        if (textView != null) {
            textView.setOnClickListener(new IndexedClickListener(9, helper));
        }
        items.clear();
        for (PlayInfo info : getPlayInfos()) {
            info.getClass();
        }
        View view = helper.button;
        if (view != null) {
            // The button starts GONE unless there are several qualities on a large screen.
            view.setVisibility((!helper.hasMultiple || !helper.playerView.largeScreen) ? 8 : 0);
        }
        this.qualityHelper = helper;
    }

    public void setRepeatMode(int i) {
        this.repeatMode = i;
    }

    public void setServiceCallback(ServiceCallback callback) {
    }

    public void setShowArtworkWhenPause(boolean z) {
        this.showArtworkWhenPause = z;
    }

    public void setShowShutterUntilStartPlay(boolean z) {
        this.showShutterUntilStartPlay = z;
    }

    /**
     * Creates the speed helper only once and makes its button VISIBLE; later calls do nothing.
     */
    public void setSpeedBtn(TextView textView) {
        if (this.speedHelper != null) {
            return;
        }
        if (textView != null) {
            textView.setVisibility(0);
        }
        this.speedHelper = new SpeedHelper(this, textView);
    }

    public void setVerticalMode(boolean z) {
        // The artwork layout is redone only when the mode really changes.
        if (this.verticalMode != z) {
            this.verticalMode = z;
            updateArtworkLayout();
        }
    }

    /**
     * Builds and starts a new player for the request: load control, source factory, audio focus,
     * play-when-ready, a one-item playlist, start seek, prepare, then attach, display option and
     * speed. Each builder step is guarded by checkState, so the builder cannot be changed after it
     * is marked built.
     */
    public void setupPlayer(PlayRequest request) {
        PlayerComponents components = PlayerComponents.INSTANCE;
        components.getClass();
        PlayerBuilder builder = new PlayerBuilder(AppGlobals.context, (RendererFactory) PlayerComponents.renderersFactory.getValue());
        BufferLoadControl.Options options = new BufferLoadControl.Options();
        Checks.checkState(!options.built);
        // Keeps 5000 ms of back buffer and retains it from the keyframe; the allocator is created
        // only if the options do not already supply one.
        BufferLoadControl.checkAtLeast("backBufferDurationMs", 5000, 0, "0");
        options.backBufferMs = 5000;
        options.retainFromKeyframe = true;
        Checks.checkState(!options.built);
        options.built = true;
        if (options.allocator == null) {
            options.allocator = new MemoryAllocator();
        }
        BufferLoadControl loadControl = new BufferLoadControl(options.allocator, options.backBufferMs, options.retainFromKeyframe);
        Checks.checkState(!builder.built);
        builder.loadControlSupplier = new FixedSupplier(1, loadControl);
        HttpSourceFactory httpFactory = (HttpSourceFactory) PlayerComponents.httpSourceFactory.get();
        Map headers = request.headers;
        RequestHeaders requestHeaders = httpFactory.requestHeaders;
        // The HTTP factory is shared, so its headers are replaced wholesale under its own lock and
        // the cached snapshot is cleared so it is rebuilt. An empty header map therefore wipes
        // headers that an earlier request had set.
        synchronized (requestHeaders) {
            requestHeaders.snapshot = null;
            requestHeaders.properties.clear();
            requestHeaders.properties.putAll(headers);
        }
        SourceFactory sourceFactory;
        // Cached requests use the lazily created cache factory; others use the plain factory.
        if (request.useCache) {
            sourceFactory = (SourceFactory) PlayerComponents.cacheSourceFactory.getValue();
        } else {
            sourceFactory = (SourceFactory) PlayerComponents.sourceFactory.get();
        }
        Checks.checkState(!builder.built);
        sourceFactory.getClass();
        int state = 2;
        builder.sourceFactorySupplier = new FixedSupplier(2, sourceFactory);
        // Unless the request opts out, default audio attributes are set and the player handles
        // audio focus itself.
        if (!request.skipAudioFocus) {
            AudioAttrs attrs = AudioAttrs.DEFAULT;
            Checks.checkState(!builder.built);
            attrs.getClass();
            builder.audioAttributes = attrs;
            builder.handleAudioFocus = true;
        }
        Checks.checkState(!builder.built);
        builder.built = true;
        MediaPlayerImpl player = new MediaPlayerImpl(builder);
        PlayInfo info = request.playInfo;
        if (info != null) {
            boolean playWhenReady = info.playWhenReady;
            player.checkThread();
            // Play-when-ready is applied before the playlist is set, and only when the request
            // carries a PlayInfo.
            player.applyPlayWhenReady(1, playWhenReady);
            MediaEntry entry = request.mediaItem;
            if (entry != null) {
                // Replace the playlist with the single media source of this request
                ItemList items = ImmutableLists.of(entry);
                player.checkThread();
                ArrayList sources = new ArrayList();
                for (int i = 0; i < items.count; i++) {
                    sources.add(player.sourceFactory.createSource((MediaEntry) items.get(i)));
                }
                player.checkThread();
                player.getCurrentItemIndex(player.playbackInfo);
                player.getCurrentPosition();
                player.pendingOperationAcks++;
                ArrayList holders = player.sourceHolders;
                // All old holders are removed, and their indices, 0 to size-1, are dropped from
                // the shuffle order while later indices shift down by size. Example: shuffled
                // [2,0,3,1] with size 2 drops 0 and 1 and keeps 2 and 3 as 0 and 1, giving [0,1].
                // The new order gets a Random seeded from the old one.
                if (!holders.isEmpty()) {
                    int size = holders.size();
                    for (int i = size - 1; i >= 0; i--) {
                        holders.remove(i);
                    }
                    RandomShuffleOrder shuffleOrder = player.shuffleOrder;
                    int[] shuffled = shuffleOrder.shuffled;
                    int[] remaining = new int[shuffled.length - size];
                    int removedCount = 0;
                    for (int i = 0; i < shuffled.length; i++) {
                        int value = shuffled[i];
                        if (value >= 0 && value < size) {
                            removedCount++;
                        } else {
                            int target = i - removedCount;
                            if (value >= 0) {
                                value -= size;
                            }
                            remaining[target] = value;
                        }
                    }
                    player.shuffleOrder = new RandomShuffleOrder(remaining, new Random(shuffleOrder.random.nextLong()));
                }
                ArrayList newHolders = new ArrayList();
                for (int i = 0; i < sources.size(); i++) {
                    // Each source gets a holder that is sent to the playback thread and a snapshot
                    // that goes into the player's own list at the same index, and the shuffle
                    // order grows by the number of new holders.
                    SourceHolder holder = new SourceHolder((MediaSourceNode) sources.get(i), player.useLazyPreparation);
                    newHolders.add(holder);
                    holders.add(i, new HolderSnapshot(holder.uid, holder.source));
                }
                player.shuffleOrder = player.shuffleOrder.withInsertedCount(newHolders.size());
                PlaylistSnapshot timeline = new PlaylistSnapshot(holders, player.shuffleOrder);
                int itemCount = timeline.itemCount;
                if (!timeline.isEmpty() && -1 >= itemCount) {
                    throw new InvalidSeekException();
                }
                // The state is chosen from the masked timeline. With no first index, or a masked
                // state of 1, the masked state is kept. Otherwise it is 4 when the timeline is
                // empty or the index is out of range, and 2 in every other case.
                int firstIndex = timeline.firstIndex(player.shuffleEnabled);
                PlaybackState masked = player.maskTimeline(player.playbackInfo, timeline, player.resolvePeriodPosition(timeline, firstIndex, -9223372036854775807L));
                int maskedState = masked.state;
                if (firstIndex != -1 && maskedState != 1) {
                    if (timeline.isEmpty() || firstIndex >= itemCount) {
                        state = 4;
                    }
                } else {
                    state = maskedState;
                }
                PlaybackState newState = MediaPlayerImpl.maskPlaybackState(masked, state);
                PlaybackEngine engine = player.internalPlayer;
                long startPositionUs = PlatformUtil.msToUs(-9223372036854775807L);
                RandomShuffleOrder order = player.shuffleOrder;
                // The new sources, shuffle order, first index and start position go to the
                // playback thread as one message, and the player's own state is updated to match
                // without waiting for it.
                engine.handler.obtainMessage(17, new SetSourcesMessage(newHolders, order, firstIndex, startPositionUs)).sendToTarget();
                player.updatePlaybackInfo(newState, 0,
                        !player.playbackInfo.periodId.periodUid.equals(newState.periodId.periodUid) && !player.playbackInfo.timeline.isEmpty(), 4,
                        player.positionUsOf(newState), -1, false);
            }
        }
        long startPosition = request.startPositionMs;
        // Only a positive saved position triggers a seek, so a stored 0 and the default both start
        // from the beginning.
        if (startPosition > 0L) {
            player.seekInCurrentItem(5, startPosition);
        }
        player.prepare();
        // The player is prepared before being attached, so the view's listeners are added to a
        // player that is already preparing.
        setPlayer(player);
        // forceOption wins over useDefaultOption; with neither set, the display option is false.
        if (this.forceOption) {
            setDisplayOption(true);
        } else if (this.useDefaultOption) {
            setDisplayOption(PlayerDefaults.DEFAULT_OPTION);
        } else {
            setDisplayOption(false);
        }
        // A positive requested speed is applied to the newly attached player, keeping that
        // player's current pitch.
        if (this.requestedSpeed > 0.0f) {
            MediaPlayerApi current = getPlayer();
            if (current != null) {
                float speed = this.requestedSpeed;
                MediaPlayerImpl impl = (MediaPlayerImpl) current;
                PlaybackParams params = impl.getPlaybackParams();
                impl.setPlaybackParams(new PlaybackParams(speed, params.pitch));
            }
        }
    }
}
