package unnamed;

public class PlatformConfig {
    /**
     * Declared as Object, so readers must cast it themselves.
     */
    public Object modifiers;
}
