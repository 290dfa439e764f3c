package unnamed;

/** The base of {@link ObjectUtil}: holds nothing of its own. */
abstract class AbstractObjectUtil {
}
