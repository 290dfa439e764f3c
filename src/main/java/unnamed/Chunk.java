package unnamed;

/**
 * A chunk of media that a chunk source supplies.
 */
public class Chunk {
}
