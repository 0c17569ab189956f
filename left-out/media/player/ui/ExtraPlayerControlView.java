/*
 * A media control bar that inflates its layout, wires optional play, pause, replay, skip, seek,
 * mute and time-bar views to listeners, and mirrors the state of an attached player. setPlayer
 * moves one shared ComponentListener between players and then refreshes the buttons. Progress
 * text, time bar, buffering and the extra progress bar are redrawn by updateProgress. A handler on
 * the main looper repeats these updates; each caller drops any queued message 2 before posting a
 * new one, so repeated calls don't stack duplicates. computeUpdateDelay sets the pace, and
 * detaching from the window cancels the queued messages.
 */
package media.player.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dalsatix.passstore.R;

import java.util.Formatter;
import java.util.Locale;

import unnamed.AbstractPlayer;
import unnamed.PlaybackSnapshot;
import unnamed.ResourceStyleable;
import unnamed.Numbers;
import unnamed.PlayerUtils;
import unnamed.Casts;
import unnamed.AudioSettings;
import unnamed.ClickListener;
import unnamed.TimeBarListener;
import unnamed.ResourceDimens;
import unnamed.VisibilityListener;
import unnamed.PlayerImpl;
import unnamed.ComponentListener;
import unnamed.OnProgressListener;
import unnamed.UpdateHandler;
import unnamed.PlayerInterface;

/**
 * A view which shows controls for the player.
 */
public class ExtraPlayerControlView extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    public final ComponentListener componentListener;
    public final ImageView pauseButton;
    public final ImageView playButton;
    public final ImageView replayButton;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final ImageView fastForwardButton;
    public final ImageView rewindButton;
    public final ImageView muteButton;
    /**
     * Set through setReplayState and used once by togglePlayPause, which clears it and seeks to
     * position 0 before playing again.
     */
    public boolean replayState = false;
    public final ImageView fullScreenButton;
    public final PlayerTimeBar timeBar;
    public final TextView durationView;
    public final TextView countDownView;
    public final TextView currentTimeView;
    public final StringBuilder formatBuilder;
    public final Formatter formatter;

    /**
     * Must be both a PlayerImpl and an AbstractPlayer, because every use casts it to one of them;
     * null means no player is attached.
     */
    public PlayerInterface player;
    public ProgressBar extraProgressBar;
    /**
     * Only stored here; no code in this class reads it.
     */
    public boolean extProgressBarInController = false;

    public final float density;
    public final View controllerView;
    /**
     * Starts true, so show() refreshes the views only after this has been set false; when false,
     * updateProgress skips every view except the extra progress bar.
     */
    public boolean controllerVisible = true;
    /**
     * While true, updateProgress returns 0 at once and leaves every view unchanged.
     */
    public boolean scrubbing;

    /**
     * Lower bound in milliseconds for the delay from computeUpdateDelay;
     * setTimeBarMinUpdateInterval keeps it within 16 to 1000.
     */
    public int timeBarMinUpdateInterval = 33;
    /**
     * Updated by the window attach and detach callbacks; updatePlayPauseButtons does nothing while
     * it is false.
     */
    public boolean attachedToWindow;
    public final UpdateHandler handler = new UpdateHandler(this, Looper.getMainLooper(), 4);

    public ExtraPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        ClickListener normalControlListener = new ClickListener(this, 5);
        ClickListener replayClickListener = new ClickListener(this, 6);
        TimeBarListener timeBarListener = new TimeBarListener(this);
        componentListener = new ComponentListener(this);

        // Pixels per dip, used by getPreferredUpdateDelay to turn the progress view's width into
        // dips.
        density = context.getResources().getDisplayMetrics().density;

        int controllerLayoutId = R.layout.player_ui_extra_player_control_view;
        if (attrs != null) {
            TypedArray playerAttr = context.getTheme().obtainStyledAttributes(attrs,
                    ResourceStyleable.PLAYER_CONTROL_VIEW, 0, 0);
            try {
                // A layout set on styled attribute index 6 replaces the default layout; the
                // finally block recycles the TypedArray even if the lookup throws.
                controllerLayoutId = playerAttr.getResourceId(6, controllerLayoutId);
            } finally {
                playerAttr.recycle();
            }
        }
        // Inflated with attachToRoot false and then added, so the inflated root becomes this
        // view's single child.
        controllerView = LayoutInflater.from(context).inflate(controllerLayoutId, this, false);
        addView(controllerView);

        Resources resources = context.getResources();

        // Each control view below is looked up with a null check, because a replacement layout may
        // leave any of them out.
        pauseButton = findViewById(R.id.media_pause);
        if (pauseButton != null) {
            pauseButton.setContentDescription(resources.getText(R.string.exo_controls_pause_description));
            // Play and pause share one listener instance, while replay gets its own.
            pauseButton.setOnClickListener(normalControlListener);
        }

        playButton = findViewById(R.id.media_play);
        if (playButton != null) {
            playButton.setContentDescription(resources.getText(R.string.exo_controls_play_description));
            playButton.setOnClickListener(normalControlListener);
        }

        replayButton = findViewById(R.id.media_replay);
        if (replayButton != null) {
            replayButton.setContentDescription(resources.getText(R.string.exo_controls_play_description));
            replayButton.setOnClickListener(replayClickListener);
        }

        prevButton = findViewById(R.id.media_prev);
        if (prevButton != null) {
            prevButton.setContentDescription(resources.getText(R.string.exo_controls_previous_description));
            prevButton.setOnClickListener(new ClickListener(this, 1));
        }

        nextButton = findViewById(R.id.media_next);
        if (nextButton != null) {
            nextButton.setContentDescription(resources.getText(R.string.exo_controls_next_description));
            nextButton.setOnClickListener(new ClickListener(this, 2));
        }

        fastForwardButton = findViewById(R.id.media_ffwd);
        if (fastForwardButton != null) {
            fastForwardButton.setContentDescription(resources.getText(R.string.exo_controls_fastforward_description));
            fastForwardButton.setOnClickListener(new ClickListener(this, 3));
        }

        rewindButton = findViewById(R.id.media_rew);
        if (rewindButton != null) {
            rewindButton.setContentDescription(resources.getText(R.string.exo_controls_rewind_description));
            rewindButton.setOnClickListener(new ClickListener(this, 4));
        }

        // Gets no listener here; callers reach it through getFullScreenBtn.
        fullScreenButton = findViewById(R.id.media_fullscreen);

        timeBar = findViewById(R.id.media_progress);
        if (timeBar != null) {
            timeBar.listeners.add(timeBarListener);
        }

        extraProgressBar = findViewById(R.id.media_progress_extra);

        muteButton = findViewById(R.id.media_switch_voice);
        if (muteButton != null) {
            muteButton.setOnClickListener(new ClickListener(this, 0));
        }

        durationView = findViewById(R.id.media_duration);
        countDownView = findViewById(R.id.media_count_down);
        currentTimeView = findViewById(R.id.media_current_time);
        // formatTime clears and reuses this builder on every call, and the formatter writes into
        // it.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Called to process key events.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only the first ACTION_DOWN of a press counts; key-up events and auto-repeats still fall
        // through to the final return and are consumed.
        final boolean isAccept = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;

        if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE &&
                keyCode != KeyEvent.KEYCODE_SPACE) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                // Plays only when the player isn't already playing; if this check fails, the event
                // is still consumed by the return at the end.
                if (isAccept && player != null && !((AbstractPlayer) player).isPlaying()) {
                    PlayerImpl playerImpl = (PlayerImpl) player;
                    playerImpl.verifyApplicationThread();
                    playerImpl.updatePlayWhenReady(1, true);
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (isAccept && player != null && ((AbstractPlayer) player).isPlaying()) {
                    PlayerImpl playerImpl = (PlayerImpl) player;
                    playerImpl.verifyApplicationThread();
                    playerImpl.updatePlayWhenReady(1, false);
                    return true;
                }
            } else {
                // Other keys show the controller first, except volume, mute and camera keys, and
                // are then handed to the normal dispatch.
                if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                        keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_CAMERA) {
                    show();
                }
                return super.dispatchKeyEvent(event);
            }
        } else if (isAccept) {
            // Headset hook, media play/pause and space toggle playback; focus then goes to the
            // pause button when it exists.
            togglePlayPause();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (playButton != null) {
            playButton.setEnabled(enabled);
        }
        if (timeBar != null) {
            timeBar.setEnabled(enabled);
        }
        // Runs after the new value is applied, because updateButtonStates can only disable; a
        // player that disallows pausing or seeking overrides an enable to disabled.
        updateButtonStates();
        super.setEnabled(enabled);
    }

    public void setExtraProgressBar(ProgressBar progressBar) {
        extraProgressBar = progressBar;
        if (progressBar != null) {
            // Any queued update is dropped and one is posted at once, so the new bar gets a value
            // without waiting for the next cycle.
            handler.removeMessages(2);
            handler.sendEmptyMessage(2);
        }
    }

    public void setExtProgressBarInController(boolean isInController) {
        extProgressBarInController = isInController;
    }

    public void setTimeBarMinUpdateInterval(int timeBarMinUpdateInterval) {
        // Clamped to 16..1000, so 5 becomes 16 and 5000 becomes 1000.
        this.timeBarMinUpdateInterval = PlayerUtils.constrainValue(timeBarMinUpdateInterval, 16, 1000);
    }

    public void setReplayState(boolean state) {
        replayState = state;
    }

    public void setPlayer(PlayerInterface newPlayer) {
        // The same player returns early, so the listener is never registered twice.
        if (player == newPlayer) {
            return;
        }
        if (player != null) {
            ((PlayerImpl) player).removeListener(componentListener);
        }
        player = newPlayer;
        if (newPlayer != null) {
            ((PlayerImpl) newPlayer).addListener(componentListener);
        }
        // After the swap, the buttons and a fresh update cycle reflect the new player, or the
        // no-player state when it is null.
        updatePlayPauseButtons();
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }

    public ImageView getFullScreenBtn() {
        return fullScreenButton;
    }

    public ImageView getPauseButton() {
        return pauseButton;
    }

    public View getControllerView() {
        return controllerView;
    }

    /**
     * Set next button visibility.
     * @param visible Whether the button is visible.
     */
    public void setNextButtonVisible(boolean visible) {
        if (nextButton != null) {
            // Hidden buttons use INVISIBLE rather than GONE, so they keep their space in the
            // layout.
            nextButton.setVisibility(visible ? View.VISIBLE : INVISIBLE);
        }
    }

    /**
     * Set prev button visibility.
     * @param visible Whether the button is visible.
     */
    public void setPrevButtonVisible(boolean visible) {
        if (prevButton != null) {
            prevButton.setVisibility(visible ? View.VISIBLE : INVISIBLE);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports the view as a MediaController to accessibility services.
        return MediaController.class.getName();
    }

    /**
     * Takes the listener but keeps nothing, so calling it has no effect.
     */
    public void setControllerTouchListener(View.OnTouchListener listener) {
    }

    /**
     * Takes the flag but keeps nothing, so calling it has no effect.
     */
    public void setControllerHideOnTouch(boolean flag) {
    }

    /**
     * Takes the listener but keeps nothing; progress still reaches only the views this class
     * updates.
     */
    public void setOnProgressListener(OnProgressListener listener) {
    }

    /**
     * Takes the listener but keeps nothing, so visibility changes are not reported.
     */
    public void setVisibilityListener(VisibilityListener listener) {
    }

    public PlayerTimeBar getTimeBar() {
        return timeBar;
    }

    public final void updatePlayPauseButtons() {
        if (attachedToWindow) {
            if (player != null && ((PlayerImpl) player).getPlaybackState() == 4) { // playback ended
                setReplayVisible(true);
                return;
            }
            boolean playerPlaying = player != null && ((AbstractPlayer) player).isPlaying();
            if (attachedToWindow) {
                // Set only when the focused button is the one about to become GONE, so focus isn't
                // lost to a hidden view.
                boolean requestPlayPauseFocus = false;
                if (playButton != null) {
                    requestPlayPauseFocus |= playerPlaying && playButton.isFocused();
                    playButton.setVisibility(playerPlaying ? View.GONE : View.VISIBLE);
                }
                if (pauseButton != null) {
                    requestPlayPauseFocus |= !playerPlaying && pauseButton.isFocused();
                    pauseButton.setVisibility(!playerPlaying ? View.GONE : View.VISIBLE);
                }
                // Play and pause visibility is set first, so hiding replay never leaves both of
                // them hidden.
                setReplayVisible(false);
                if (requestPlayPauseFocus) {
                    // Focus goes to whichever button stays visible for the current playing state.
                    if (!playerPlaying && playButton != null) {
                        playButton.requestFocus();
                    } else if (playerPlaying && pauseButton != null) {
                        pauseButton.requestFocus();
                    }
                }
            }
        }
    }

    /**
     * Init or dismiss replay-state-ui-content in control view.
     * @param visible If visible.
     */
    public final void setReplayVisible(boolean visible) {
        if (replayButton != null) {
            // Showing replay hides play and pause; hiding it restores neither, so callers must set
            // them afterwards. Nothing changes when the layout has no replay view.
            replayButton.setVisibility(visible ? View.VISIBLE : GONE);
            if (visible) {
                if (playButton != null) {
                    playButton.setVisibility(GONE);
                }
                if (pauseButton != null) {
                    pauseButton.setVisibility(GONE);
                }
            }
        }
    }

    public final void updateMuteButton() {
        // The icon and its description follow the shared AudioSettings.muted flag, not the player.
        // muteButton must be non-null here; show() checks this before calling.
        boolean isMuted = AudioSettings.muted;
        int iconRes = isMuted ? R.drawable.round_volume_off_white_24: R.drawable.round_volume_up_white_24;
        muteButton.setImageResource(iconRes);
        int stringRes = isMuted ? R.string.player_media_mute_off : R.string.player_media_mute_on;
        String contentDescription = ResourceDimens.getString(stringRes);
        muteButton.setContentDescription(contentDescription);
    }

    public final void updateButtonStates() {
        if (player != null) {
            try {
                if (pauseButton != null) {
                    // Pause is disabled when command 1 is unavailable, or when command 17 is
                    // available and the timeline is empty; a true result leaves the current
                    // enabled state unchanged.
                    boolean enablePauseButton = player != null && ((AbstractPlayer) player).isCommandAvailable(1)
                            && (!((AbstractPlayer) player).isCommandAvailable(17)
                            || !((PlayerImpl) player).getCurrentTimeline().isEmpty());
                    if (!enablePauseButton) {
                        pauseButton.setEnabled(false);
                    }
                }
                if (timeBar != null) {
                    // A seek bar for an item that can't seek is disabled, but nothing here enables
                    // it again.
                    if (!((AbstractPlayer) player).isCurrentMediaItemSeekable()) {
                        timeBar.setEnabled(false);
                    }
                }
            } catch (IncompatibleClassChangeError e) {
                // ignored
            }
        }
    }

    public final void togglePlayPause() {
        if (player != null) {
            PlayerImpl playerImpl = (PlayerImpl) player;
            playerImpl.verifyApplicationThread();
            // Nothing happens while the player reports a playback error.
            if (playerImpl.playbackInfo.playbackError == null) {
                if (((AbstractPlayer) player).isPlaying()) {
                    PlayerImpl pausingPlayer = (PlayerImpl) player;
                    pausingPlayer.verifyApplicationThread();
                    pausingPlayer.updatePlayWhenReady(1, false);
                    return;
                }
                if (replayState) {
                    replayState = false;
                    ((AbstractPlayer) player).seekTo(5, 0L);
                }
                PlayerImpl playingPlayer = (PlayerImpl) player;
                playingPlayer.verifyApplicationThread();
                playingPlayer.updatePlayWhenReady(1, true);
            }
        }
    }

    public final long updateProgress() {
        if (player == null || scrubbing) {
            return 0;
        }
        // Once playback has ended, the position is pinned to the duration so the bar reads full;
        // both values are then clamped to at least 0.
        long position = ((PlayerImpl) player).getPlaybackState() == 4
                ? ((PlayerImpl) player).getDuration() : ((PlayerImpl) player).getContentPosition();
        long duration = ((PlayerImpl) player).getDuration();
        position = Math.max(0, position);
        duration = Math.max(0, duration);

        // extra progress-bar value
        if (extraProgressBar != null) {
            int max = 100;
            // The progress runs from 5 to 100: position 30000 of 60000 gives 5 + (int)(0.5 × 95) =
            // 5 + 47 = 52.
            int progress = 5 + (int) (((float) position / (float) duration) * (max - 5));
            extraProgressBar.setProgress(progress, true);
        }

        if (controllerVisible) {
            if (timeBar != null) {
                timeBar.setPosition(position);

                // buffered percentage of the current item
                PlayerImpl playerImpl = (PlayerImpl) player;
                playerImpl.verifyApplicationThread();
                long bufferedPosition;
                // While an ad plays, the buffered position is taken from the playback snapshot
                // only when loading and playing use the same period; otherwise the duration is
                // used.
                if (playerImpl.isPlayingAd()) {
                    PlaybackSnapshot playbackInfo = playerImpl.playbackInfo;
                    if (playbackInfo.loadingMediaPeriodId.equals(playbackInfo.periodId)) {
                        bufferedPosition = PlayerUtils.usToMs(playerImpl.playbackInfo.bufferedPositionUs);
                    } else {
                        bufferedPosition = playerImpl.getDuration();
                    }
                } else {
                    bufferedPosition = playerImpl.getContentBufferedPosition();
                }
                long bufferedDuration = playerImpl.getDuration();
                int bufferedPercentage = 0;
                // -9223372036854775807L marks an unset time
                if (bufferedPosition != -9223372036854775807L && bufferedDuration != -9223372036854775807L) {
                    if (bufferedDuration == 0L) {
                        bufferedPercentage = 100;
                    } else {
                        // Uses a saturated multiply so overflow is detectable. Example: buffered
                        // 45000 of 90000 gives 4500000 / 90000 = 50%. When the product saturates,
                        // it divides by duration/100 instead, and the result is clamped to 0..100.
                        long scaled = Numbers.saturatedMultiply(bufferedPosition, 100L);
                        bufferedPercentage = PlayerUtils.constrainValue(Casts.saturatedCast(
                                scaled != Long.MAX_VALUE && scaled != Long.MIN_VALUE
                                        ? scaled / bufferedDuration : bufferedPosition / (bufferedDuration / 100L)), 0, 100);
                    }
                }
                // The percentage is turned back into a position on the clamped duration, so the
                // buffered mark moves in whole-percent steps: 50% of 90000 gives 45000.
                timeBar.setBufferedPosition(bufferedPercentage * duration / 100L);
                timeBar.setDuration(duration);
            }

            if (durationView != null) {
                durationView.setText(formatTime(duration));
            }

            if (countDownView != null) {
                // Shows the remaining time as duration minus position.
                countDownView.setText(formatTime(duration - position));
            }

            if (currentTimeView != null) {
                currentTimeView.setText(formatTime(position));
            }
        }
        // Returns the clamped position, or 0 when there is no player or a scrub is in progress.
        return position;
    }

    private long getPreferredUpdateDelay() {
        // The extra progress bar takes priority over the time bar for measuring width.
        View progressView = extraProgressBar != null ? extraProgressBar : timeBar != null ? timeBar : null;
        if (progressView != null && player != null) {
            long duration = ((PlayerImpl) player).getDuration();
            float width = progressView.getWidth();
            int dipWidth = (int) (width / density);
            // -9223372036854775807L marks an unset time
            if (dipWidth != 0 && duration != 0 && duration != -9223372036854775807L) {
                // Gives milliseconds of media per dip of bar width: 60000 ms on a 600 px bar at
                // density 2 (300 dip) gives 200 ms. It returns Long.MAX_VALUE when the width or
                // duration is unknown, and 0 when there is no view or no player.
                return duration / dipWidth;
            }
            return Long.MAX_VALUE;
        } else {
            return 0;
        }
    }

    public static long computeUpdateDelay(ExtraPlayerControlView controlView) {
        PlayerInterface player = controlView.player;
        long position;
        // The position is read only when command 16 is available; otherwise 0 is used.
        if (player != null && ((AbstractPlayer) player).isCommandAvailable(16)) {
            PlayerImpl playerImpl = (PlayerImpl) player;
            playerImpl.verifyApplicationThread();
            position = playerImpl.getPositionMs(playerImpl.playbackInfo);
            playerImpl.getContentBufferedPosition();
        } else {
            position = 0;
        }
        long preferredUpdateDelay = controlView.getPreferredUpdateDelay();
        long mediaTimeUntilNextFullSecond = 1000 - position % 1000;
        // Takes the smaller of the per-dip delay and the time to the next whole second. Example:
        // position 12300 leaves 700, so the delay is min(200, 700) = 200. At speed 2 that becomes
        // 100, inside the range [33, 1000].
        long delayMs = Math.min(preferredUpdateDelay, mediaTimeUntilNextFullSecond);
        float speed = player != null ? ((PlayerImpl) player).getPlaybackParameters().speed : 1f;
        // A speed of 0 or less falls back to 1000 ms. A preferred delay of 0 yields 0 here, which
        // the clamp raises to timeBarMinUpdateInterval.
        long mediaDelayMs = speed > 0 ? (long) (delayMs / speed) : 1000;
        return PlayerUtils.constrainValue(mediaDelayMs, controlView.timeBarMinUpdateInterval, 1000L);
    }

    public final String formatTime(long timeMs) {
        // Splits whole seconds into parts: 3723000 ms becomes 3723 s, so seconds 3, minutes 2,
        // hours 1, giving "1:02:03". 65000 ms gives "01:05", since hours appear only when above
        // zero.
        timeMs /= 1000;
        long seconds = timeMs % 60;
        timeMs /= 60;
        long minutes = timeMs % 60;
        timeMs /= 60;
        long hours = timeMs;
        // The shared builder is emptied first, because the formatter appends to it and earlier
        // text would otherwise remain.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before updatePlayPauseButtons, which does nothing while detached, and
        // the update cycle is then restarted.
        attachedToWindow = true;
        updatePlayPauseButtons();
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        handler.removeMessages(2);
        // Both queued message types are removed so no more updates are posted for the detached
        // view.
        handler.removeMessages(1);
    }

    public final void show() {
        if (!controllerVisible) {
            // The views are refreshed only when the controller was hidden; the update cycle below
            // is reposted on every call.
            updateProgress();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            if (muteButton != null) {
                updateMuteButton();
            }
            updateButtonStates();
            setVisibility(VISIBLE);
            controllerVisible = true;
        }
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }
}
