package unnamed;

/**
 * Has no members and carries no behaviour of its own.
 */
public class CodedOutputStream {

}
