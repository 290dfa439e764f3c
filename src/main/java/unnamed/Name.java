package unnamed;

/**
 * {@link SourceProvider} 给出的次要广告
 */
public class Name {
}
