package unnamed;

/**
 * Has no members and carries no data of its own.
 */
public class StatDao2 {

}
