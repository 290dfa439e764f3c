package unnamed;

/**
 * Three untyped fields; nothing here sets them, so each starts as null.
 */
public class EventData {
    public Object key;
    public Object name;
    public Object value;
}
