package unnamed;

public class ConfigManager {
    private static boolean instance;

    public static boolean getInstance() {
        return instance;
    }
}
