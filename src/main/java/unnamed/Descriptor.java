package unnamed;

/**
 * A declaration's descriptor.
 */
public interface Descriptor {
}
