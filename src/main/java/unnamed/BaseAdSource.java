package unnamed;

/**
 * Has no members; it only gives ad sources one common type.
 */
public interface BaseAdSource {

}
