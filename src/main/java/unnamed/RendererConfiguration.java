package unnamed;

/**
 * The configuration a renderer is enabled with.
 */
public class RendererConfiguration {
}
