package unnamed;

/**
 * The buffer that media data is read into.
 */
public class ReadBuffer {
}
