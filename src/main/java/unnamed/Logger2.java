package unnamed;

import android.util.Log;

/** Writes the app's and the ad code's messages to logcat; a null tag logs under the app's tag. */
public final class Logger2 {
    private static final String DEFAULT_TAG = "pipi";

    private Logger2() {
    }

    /**
     * A null tag and an empty tag both fall back to DEFAULT_TAG.
     */
    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    /** Logs [msg] at the given android.util.Log level (2 verbose ... 6 error). */
    public static void log(String tag, String msg, int level) {
        // Clamps the level to VERBOSE..ASSERT (2..7): 0 logs as verbose, 9 as assert.
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag(tag), String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg, int level) {
        log(tag, msg, level);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, Throwable e) {
        // The throwable's toString is the message; its stack trace is logged after it.
        Log.e(tag(tag), String.valueOf(e), e);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }
}
