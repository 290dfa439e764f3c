package unnamed;

/**
 * Holds the next chunk that a chunk source picks.
 */
public final class ChunkHolder {
}
