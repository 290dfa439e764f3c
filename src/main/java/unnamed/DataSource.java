package unnamed;

/**
 * A source of the data that a refresh layout pages through.
 */
public interface DataSource {
}
