package unnamed;

/**
 * Has no members; its instances carry no state.
 */
public class RequestGate {

}
