package unnamed;

/**
 * A chunk holding media samples.
 */
public class MediaChunk extends Chunk {
}
