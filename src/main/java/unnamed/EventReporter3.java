package unnamed;

public interface EventReporter3 {
    void logEvent(Object key, Object value);
}
