package unnamed;

/**
 * Describes the region of media data to open.
 */
public class DataSpec2 {
}
