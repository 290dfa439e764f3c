package unnamed;

/**
 * A renderer's configuration in a track selection.
 */
public final class m5 {
}
