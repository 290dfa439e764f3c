package unnamed;

public class AdPreloader {
    private static boolean instance;

    public static boolean getInstance() {
        return instance;
    }
}
