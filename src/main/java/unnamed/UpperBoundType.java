package unnamed;

/**
 * An upper bound of a type parameter.
 */
public interface UpperBoundType {
}
