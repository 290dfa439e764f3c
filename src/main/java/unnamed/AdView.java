package unnamed;

/**
 * Holds no fields or methods; nothing can be set on or read from it.
 */
public class AdView {

}
