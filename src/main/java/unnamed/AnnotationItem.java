package unnamed;

/**
 * One annotation on a declaration.
 */
public class AnnotationItem {
}
