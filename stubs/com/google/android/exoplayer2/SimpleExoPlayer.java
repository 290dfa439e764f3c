// Stand-in for ExoPlayer's player: no decoder or renderer; it takes a media item, goes buffering -> ready on prepare
// (or reports an error when a local file is missing) and tells its listeners, on the thread that built it.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;
import com.google.android.exoplayer2.video.VideoSize;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    private final Handler handler;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean wasPlaying;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private int videoScalingMode = C.VIDEO_SCALING_MODE_DEFAULT;
    private PlaybackException error;
    private long positionMs;
    private long playStartedAt = -1;
    private boolean released;
    private TextureView textureView;

    public SimpleExoPlayer(Context context) {
        this.context = context;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    protected Context getContext() { return context; }

    @Override public void addListener(Listener listener) { listeners.addIfAbsent(listener); }
    @Override public void removeListener(Listener listener) { listeners.remove(listener); }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        if (released) return;
        this.mediaItem = mediaItem;
        positionMs = 0;
        playStartedAt = -1;
        error = null;
        for (Listener l : listeners) l.onMediaItemTransition(mediaItem, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        if (state != STATE_IDLE) setState(STATE_BUFFERING);
        if (state == STATE_BUFFERING) handler.post(this::load);
    }

    @Override public MediaItem getCurrentMediaItem() { return mediaItem; }

    @Override
    public void prepare() {
        if (released || state != STATE_IDLE) return;
        error = null;
        // As ExoPlayer does, a player prepared with no media ends at once and loads the media set next.
        if (mediaItem == null) { setState(STATE_ENDED); return; }
        setState(STATE_BUFFERING);
        handler.post(this::load);
    }

    /** Checks that a local file exists; anything else is taken as loadable. */
    private void load() {
        if (released || state != STATE_BUFFERING || mediaItem == null) return;
        Uri uri = mediaItem.localConfiguration == null ? null : mediaItem.localConfiguration.uri;
        String scheme = uri == null ? null : uri.getScheme();
        if (uri == null || ((scheme == null || "file".equals(scheme)) && uri.getPath() != null && !new File(uri.getPath()).exists())) {
            error = new ExoPlaybackException("Source not found: " + uri, null, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND);
            setState(STATE_IDLE);
            for (Listener l : listeners) l.onPlayerError(error);
            return;
        }
        setState(STATE_READY);
    }

    private void setState(int newState) {
        if (newState == state) return;
        if (state == STATE_READY && playStartedAt >= 0) {
            positionMs += SystemClock.elapsedRealtime() - playStartedAt;
            playStartedAt = -1;
        }
        state = newState;
        for (Listener l : listeners) l.onPlaybackStateChanged(newState);
        updatePlaying();
    }

    private void updatePlaying() {
        boolean playing = isPlaying();
        if (playing && playStartedAt < 0) playStartedAt = SystemClock.elapsedRealtime();
        if (!playing && playStartedAt >= 0) {
            positionMs += SystemClock.elapsedRealtime() - playStartedAt;
            playStartedAt = -1;
        }
        if (playing == wasPlaying) return;
        wasPlaying = playing;
        for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(playing);
    }

    @Override public void play() { setPlayWhenReady(true); }
    @Override public void pause() { setPlayWhenReady(false); }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released) return;
        this.playWhenReady = playWhenReady;
        updatePlaying();
    }

    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public boolean isPlaying() { return playWhenReady && state == STATE_READY && !released; }
    @Override public int getPlaybackState() { return state; }
    @Override public PlaybackException getPlayerError() { return error; }

    @Override
    public void stop() {
        if (released) return;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (released) return;
        handler.removeCallbacksAndMessages(null);
        playWhenReady = false;
        updatePlaying();
        released = true;
        state = STATE_IDLE;
        listeners.clear();
    }

    /**
     * Only stored: the position never reaches an end here, so no mode repeats anything, unlike
     * ExoPlayer.
     */
    @Override public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }
    @Override public int getRepeatMode() { return repeatMode; }
    @Override public void setVolume(float volume) { this.volume = Math.max(0f, Math.min(1f, volume)); }
    @Override public float getVolume() { return volume; }
    @Override public void setVideoScalingMode(int videoScalingMode) { this.videoScalingMode = videoScalingMode; }
    @Override public int getVideoScalingMode() { return videoScalingMode; }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        if (playStartedAt >= 0) playStartedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        // Grows with elapsed time without limit, so the state never becomes STATE_ENDED; ExoPlayer
        // stops at the media's duration and ends.
        return positionMs + (playStartedAt >= 0 ? SystemClock.elapsedRealtime() - playStartedAt : 0);
    }

    /** Unknown: nothing reads the media here. */
    @Override public long getDuration() { return C.TIME_UNSET; }

    /**
     * Always unknown, so listeners never get onVideoSizeChanged; ExoPlayer reports the decoded
     * size.
     */
    @Override public VideoSize getVideoSize() { return VideoSize.UNKNOWN; }

    /** Where video would be drawn; nothing is decoded, so nothing is drawn. */
    @Override public void setVideoTextureView(TextureView textureView) { this.textureView = textureView; }

    @Override public void clearVideoTextureView(TextureView textureView) { if (textureView != null && textureView == this.textureView) this.textureView = null; }
}
