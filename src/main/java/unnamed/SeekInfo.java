package unnamed;

/**
 * Where an extractor's stream can be sought to.
 */
public interface SeekInfo {
}
