package unnamed;

/**
 * Has no fields or methods; it serves only as a common type.
 */
public class BaseConfig {

}
