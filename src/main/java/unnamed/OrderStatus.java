package unnamed;

/**
 * Declares no members and holds no state.
 */
public class OrderStatus {

}
