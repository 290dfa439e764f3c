package unnamed;

/**
 * Has no methods; implementing it adds no behaviour.
 */
public interface ChildAd {

}
