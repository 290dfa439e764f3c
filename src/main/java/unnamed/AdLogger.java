package unnamed;

public class AdLogger {

    public static void debug(String arg0, String arg1) {
        
    }

    public static void e(String arg0, Throwable arg1) {
        
    }

    public static void error(Object arg0, String arg1) {
        
    }

    public static void getLogger(String arg0) {
        
    }

    public static void info(String arg0, String arg1) {
        
    }
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }
    private static boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
    private static boolean loggable;

    public static boolean isLoggable() {
        return loggable;
    }

    public static void log(String arg0, String arg1) {
        
    }

    public static void log(String arg0, String arg1, int arg2) {
        
    }

    public static void logDebug(Object arg0, String arg1) {
        
    }

    public static void logError(String arg0, String arg1) {
        
    }

    public static void logException(String arg0, Exception arg1) {
        
    }

    public static void logInfo(Object arg0, String arg1) {
        
    }

    public static void warn(String arg0, String arg1) {
        
    }
}
