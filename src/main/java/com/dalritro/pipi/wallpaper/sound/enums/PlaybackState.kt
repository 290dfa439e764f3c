package com.dalritro.pipi.wallpaper.sound.enums

/**
 * 音效试听的播放状态
 */
enum class PlaybackState {
    PLAYING,
    PAUSED,
    /**
     * SoundVM starts in STOPPED and returns to it on tab change, stop or finish.
     */
    STOPPED
}
