package unnamed;

/**
 * Something that may carry annotations.
 */
public interface Annotated {
}
