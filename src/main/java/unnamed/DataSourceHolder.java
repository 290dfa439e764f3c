package unnamed;

/**
 * Holds the data source that a renderer or media source reads from.
 */
public class DataSourceHolder {
}
