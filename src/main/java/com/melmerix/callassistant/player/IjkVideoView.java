/*
 * Wraps an ijk media player inside a FrameLayout that hosts a texture render view, exposing
 * MediaController playback controls. setVideoPath releases any earlier player, builds and
 * configures a new one and starts asynchronous preparation; the listener objects created in the
 * constructor then write back into this view's package-visible fields. currentState is what the
 * player is doing and targetState is what was asked for, so calls made before preparation only
 * record the wish and PreparedListener or SurfaceRenderCallback acts on it later. The surface and
 * the player can appear in either order, and whichever comes second binds the display.
 */
package com.melmerix.callassistant.player;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    String TAG;
    private Context appContext;
    RenderView renderView;
    /**
     * Set by SurfaceRenderCallback when the surface exists and cleared when it is destroyed; null
     * means there is no display to attach.
     */
    RenderHolder renderHolder;
    IMediaPlayer mediaPlayer;
    private String url;
    /**
     * Last reported video size, written by PreparedListener and VideoSizeChangedListener.
     */
    int videoWidth;
    int videoHeight;
    int surfaceWidth;
    int surfaceHeight;
    /**
     * Sample aspect ratio, written only by VideoSizeChangedListener and passed to the render view;
     * both stay 0 until then.
     */
    int videoSarNum;
    int videoSarDen;
    // States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed
    int currentState;
    /**
     * Requested state, using the same codes as currentState; setVideoPath sets it to 3 so a
     * prepared player starts on its own.
     */
    int targetState;
    /**
     * Applied when a player is created and again once it is prepared.
     */
    boolean looping;
    /**
     * Applied to the player's volume at creation, start and resume; setMuted alone does not touch
     * a running player.
     */
    private boolean muted;
    Readiness errorHandler;
    int bufferPercentage;
    int videoRotation;
    IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    RenderCallback renderCallback;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.TAG = "IjkVideoView";
        this.onVideoSizeChangedListener = new VideoSizeChangedListener(this);
        this.onPreparedListener = new PreparedListener(this);
        this.onSeekCompleteListener = new SeekCompleteListener(this);
        this.onCompletionListener = new CompletionListener(this);
        this.onInfoListener = new InfoListener(this);
        this.onErrorListener = new ErrorListener(this);
        this.onBufferingUpdateListener = new BufferingUpdateListener(this);
        this.renderCallback = new SurfaceRenderCallback(this);
        this.renderHolder = null;
        this.mediaPlayer = null;
        this.appContext = context.getApplicationContext();
        this.renderView = new TextureRenderView(context);
        this.renderView.release();
        View renderUIView = this.renderView.getView();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        renderUIView.setLayoutParams(lp);
        this.addView(renderUIView);
        // Registering the callback before any player exists lets onSurfaceCreated store the holder
        // for setVideoPath to bind later.
        this.renderView.addRenderCallback(this.renderCallback);
        this.renderView.setVideoRotation(this.videoRotation);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        this.currentState = 0;
        this.targetState = 0;
    }

    @Override
    public void start() {
        Log.i(this.TAG, "start : mCurrentState=" + this.currentState);
        // Outside a playback state (no player, idle, preparing or error) only the target is
        // recorded, and PreparedListener or onSurfaceChanged calls start again later.
        if (this.isInPlaybackState()) {
            this.mediaPlayer.start();
            if (this.muted) {
                this.mediaPlayer.setVolume(0.0F, 0.0F);
            }

            this.currentState = 3;
        }

        this.targetState = 3;
    }

    /**
     * Only sets the flag, so it takes effect at the next setVideoPath or when the current player
     * finishes preparing; startLooping also updates a running player.
     */
    public final void enableLooping() {
        this.looping = true;
    }

    /**
     * Does nothing when no player exists; otherwise stops and releases it, resets both states to
     * idle and gives up audio focus.
     */
    public final void stopPlayback() {
        Log.i(this.TAG, "stop : mMediaPlayer=" + this.mediaPlayer);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            this.targetState = 0;
            AudioManager audioManager = (AudioManager)this.appContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);
        }
    }

    @Override
    public void pause() {
        Log.i(this.TAG, "pause :");
        // The player is paused only if it is actually playing, but the target becomes paused
        // regardless so InfoListener can pause it on a later matching info event.
        if (this.isInPlaybackState() && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.currentState = 4;
        }

        this.targetState = 4;
    }

    public final void resumePlayback() {
        Log.i(this.TAG, "resume :");
        // Only a paused player is restarted; a completed one (5) is left alone here, though start
        // would restart it.
        if (this.isInPlaybackState() && this.currentState == 4) {
            this.mediaPlayer.start();
            if (this.muted) {
                this.mediaPlayer.setVolume(0.0F, 0.0F);
            }

            this.currentState = 3;
        }

        this.targetState = 3;
    }

    public final void setVideoPath(String path) {
        Log.i(this.TAG, "play : url=" + path);
        this.url = path;
        // A null or empty path is logged and ignored apart from being stored, leaving any current
        // player in place.
        if (TextUtils.isEmpty(this.url)) {
            Log.e(this.TAG, "openVideo : video url is empty !!!");
        } else {
            // A previous player is detached and released first, unless the view is idle.
            if (this.currentState != 0 && this.mediaPlayer != null) {
                this.mediaPlayer.setDisplay(null);
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.currentState = 0;
            }

            try {
                Log.i(this.TAG, "createPlayer :");
                IjkMediaPlayer player = new IjkMediaPlayer();
                IjkMediaPlayer.native_setLogLevel(6);
                this.mediaPlayer = player;
                if (this.muted) {
                    this.mediaPlayer.setVolume(0.0F, 0.0F);
                }

                // Looping and mute are applied here because the fresh player carries neither
                // setting.
                if (this.looping) {
                    this.mediaPlayer.setLooping(true);
                }

                this.mediaPlayer.setOnPreparedListener(this.onPreparedListener);
                this.mediaPlayer.setOnVideoSizeChangedListener(this.onVideoSizeChangedListener);
                this.mediaPlayer.setOnCompletionListener(this.onCompletionListener);
                this.mediaPlayer.setOnSeekCompleteListener(this.onSeekCompleteListener);
                this.mediaPlayer.setOnErrorListener(this.onErrorListener);
                this.mediaPlayer.setOnInfoListener(this.onInfoListener);
                this.mediaPlayer.setOnBufferingUpdateListener(this.onBufferingUpdateListener);
                this.bufferPercentage = 0;
                this.mediaPlayer.setDataSource(this.url);
                // Binds the surface if it already exists; otherwise onSurfaceCreated binds it
                // later.
                attachDisplay(this.mediaPlayer, this.renderHolder);
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                this.mediaPlayer.setScreenOnWhilePlaying(true);
                this.mediaPlayer.prepareAsync();
                // Preparing with a playing target means PreparedListener will start playback
                // without another call.
                this.currentState = 1;
                this.targetState = 3;
            } catch (Exception e) {
                Log.e(this.TAG, "openVideo : Unable to open content error=[%s]", e);
                this.currentState = -1;
                this.targetState = -1;
                // The error listener is invoked directly so a setup failure leaves the view in the
                // same error state a player error would.
                this.onErrorListener.onError(this.mediaPlayer, 1, 0);
            } catch (Throwable t) {
                Log.e(this.TAG, "openVideo : Unable to open content throwable=[%s]", t);
                this.currentState = -1;
                this.targetState = -1;
                this.onErrorListener.onError(this.mediaPlayer, 1, 0);
                System.gc();
            }

        }
    }

    /**
     * Shared by setVideoPath and SurfaceRenderCallback: a null player is ignored, a null holder
     * detaches any display, otherwise the holder binds itself to the player.
     */
    static void attachDisplay(IMediaPlayer mediaPlayer, RenderHolder renderHolder) {
        if (mediaPlayer == null) {
            return;
        } else if (renderHolder == null) {
            mediaPlayer.setDisplay(null);
        } else {
            renderHolder.bindToMediaPlayer(mediaPlayer);
        }
    }

    public final void clearDisplay(){
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setDisplay(null);
        }
    }

    @Override
    public int getDuration() {
        // Returns -1 when not in a playback state, otherwise the player's duration narrowed to
        // int.
        return this.isInPlaybackState() ? (int) this.mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return this.isInPlaybackState() ? (int) this.mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position) {
        if (this.isInPlaybackState()) {
            this.mediaPlayer.seekTo(position);
        }

    }

    @Override
    public boolean isPlaying() {
        return this.isInPlaybackState() && this.mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 without a player; otherwise the last value from BufferingUpdateListener.
        return this.mediaPlayer != null ? this.bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    private boolean isInPlaybackState() {
        // True for prepared, playing, paused and completed (2 to 5) with a player present; false
        // for error, idle and preparing.
        return this.mediaPlayer != null && this.currentState != -1 && this.currentState != 0 && this.currentState != 1;
    }

    public final int getCurrentState() {
        return this.currentState;
    }

    public final void startLooping() {
        this.looping = true;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setLooping(true);
        }

    }

    public final void setMuted(boolean muted) {
        // Only the flag changes; the running player's volume is set from it on the next start,
        // resume or setVideoPath.
        this.muted = muted;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final void toggleMute() {
        // Flips the live volume and the flag together; with no player the flag is left as is and
        // an error is logged.
        if (this.mediaPlayer != null) {
            if (this.muted) {
                this.mediaPlayer.setVolume(1.0F, 1.0F);
                this.muted = false;
            } else {
                this.mediaPlayer.setVolume(0.0F, 0.0F);
                this.muted = true;
            }
        } else {
            Log.e(this.TAG, "media player is null");
        }

    }
}
