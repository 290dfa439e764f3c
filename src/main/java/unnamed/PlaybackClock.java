package unnamed;

/**
 * A clock that a renderer may drive playback by.
 */
public interface PlaybackClock {
}
