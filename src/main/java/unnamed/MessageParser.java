package unnamed;

/**
 * Declares no members; it serves only as a type.
 */
public interface MessageParser<T> {

}
