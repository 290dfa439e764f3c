// Stand-in for ExoPlayer's Player interface: playback control and the listener of its states.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0;
    int MEDIA_ITEM_TRANSITION_REASON_AUTO = 1;
    int MEDIA_ITEM_TRANSITION_REASON_SEEK = 2;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlayerError(PlaybackException error) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void onRenderedFirstFrame() {}
    }

    void addListener(Listener listener);
    void removeListener(Listener listener);
    void setMediaItem(MediaItem mediaItem);
    MediaItem getCurrentMediaItem();
    void prepare();
    void play();
    void pause();
    void stop();
    void release();
    void setPlayWhenReady(boolean playWhenReady);
    boolean getPlayWhenReady();
    boolean isPlaying();
    int getPlaybackState();
    PlaybackException getPlayerError();
    void setRepeatMode(int repeatMode);
    int getRepeatMode();
    void setVolume(float volume);
    float getVolume();
    void seekTo(long positionMs);
    long getCurrentPosition();
    long getDuration();
    VideoSize getVideoSize();
    void setVideoTextureView(android.view.TextureView textureView);
    /** Detaches the given view if the video is drawn into it. */
    void clearVideoTextureView(android.view.TextureView textureView);

    // The names that the app's build gives these members.
    default void 想转玩玩玩转转玩转(Listener listener) { addListener(listener); }
    default void 玩畅畅畅玩畅转畅畅(MediaItem mediaItem) { setMediaItem(mediaItem); }
    default void 畅转玩想转畅转想玩玩(android.view.TextureView textureView) { setVideoTextureView(textureView); }
    default void 转玩转转畅玩想畅(boolean playWhenReady) { setPlayWhenReady(playWhenReady); }
    default void 畅转转想转畅想玩想畅(float volume) { setVolume(volume); }

    /** The listener under the name that the app's build gives it. */
    interface 想畅畅畅转 extends Listener {
        default void 转玩畅转玩玩玩玩(int playbackState) {}

        @Override
        default void onPlaybackStateChanged(int playbackState) { 转玩畅转玩玩玩玩(playbackState); }

        default void 玩想想想玩玩想想(VideoSize videoSize) {}

        @Override
        default void onVideoSizeChanged(VideoSize videoSize) { 玩想想想玩玩想想(videoSize); }
    }
}
