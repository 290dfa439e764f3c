// Stand-in for ExoPlayer's ExoPlaybackException: a playback error raised inside the player.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(String message, Throwable cause, int errorCode) { super(message, cause, errorCode); }
}
