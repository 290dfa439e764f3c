package unnamed;

/**
 * The base of the data sources.
 */
public interface DataSourceBase {
}
