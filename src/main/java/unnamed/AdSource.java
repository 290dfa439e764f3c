package unnamed;

/**
 * Empty base type; AdRequest2 extends it.
 */
public class AdSource {

}
