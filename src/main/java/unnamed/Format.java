package unnamed;

/**
 * The format of a media track that a renderer is asked to play.
 */
public class Format {
}
