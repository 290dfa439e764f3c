package unnamed;

/**
 * A track selection for one renderer.
 */
public final class iw {
}
