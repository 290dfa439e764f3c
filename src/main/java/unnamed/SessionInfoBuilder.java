package unnamed;

public class SessionInfoBuilder {

    public static Object build() {
        // This always returns null, so callers must not expect a built object.
        return null;
    }
}
