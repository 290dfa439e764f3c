package unnamed;

/**
 * One decoded media sample.
 */
public class MediaSample {
}
