package unnamed;

import android.util.Log;

/**
 * 广告与网络模块的日志：打开开关后写到 logcat，关闭时什么也不写。
 * 各方法的第三个参数可以是日志级别、分类或异常。
 */
public final class AdLogger {

    private static final String DEFAULT_TAG = "AdLogger";
    /**
     * volatile, so switching logging on or off on one thread is seen by loggers on every other
     * thread.
     */
    private static volatile boolean enabled;

    private AdLogger() {
    }

    public static void setLogEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * isEnabled, isDebug, isDebugEnabled and isLoggable all report the same switch.
     */
    public static boolean isDebug() {
        return enabled;
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }

    public static boolean isLoggable() {
        return enabled;
    }

    /** 固定标签的日志 */
    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        public void log(Object msg) {
            write(Log.DEBUG, tag, msg, null);
        }
    }

    public static TagLogger getLogger(String tag) {
        // Returns a new TagLogger on each call; it logs at debug level and still obeys the switch.
        return new TagLogger(tag);
    }

    private static void write(int priority, Object tag, Object msg, Object[] extra) {
        // Checked first, so a disabled logger builds no message strings.
        if (!enabled) {
            return;
        }
        Throwable error = null;
        if (extra != null) {
            // Later extras win: the last Throwable becomes the error, and the last Integer from
            // VERBOSE to ASSERT (2 to 7) sets the level; other values, such as 42 or a category
            // string, are ignored.
            for (Object o : extra) {
                if (o instanceof Throwable) {
                    error = (Throwable) o;
                } else if (o instanceof Integer && (Integer) o >= Log.VERBOSE && (Integer) o <= Log.ASSERT) {
                    priority = (Integer) o;
                }
            }
        }
        // A null tag falls back to "AdLogger"; a null message prints as "null".
        String t = tag == null ? DEFAULT_TAG : String.valueOf(tag);
        // A Throwable passed as the message is logged as its full stack trace.
        String m = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        if (error != null) {
            // The error's stack trace goes on a new line below the message.
            m = m + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, t, m);
    }

    /** 第一个参数为级别时 */
    public static void log(int priority, Object msg) {
        // The priority is used as given, with none of the 2 to 7 range check that applies to an
        // Integer in extra.
        write(priority, DEFAULT_TAG, msg, null);
    }

    /**
     * Each method name only sets the starting level; an Integer in extra can still change it.
     */
    public static void d(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void debug(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void logD(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void logDebug(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void logCallback(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void logEvent(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void logLoad(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void logShow(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void startLoad(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void setVideoMode(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void i(Object tag, Object msg, Object... extra) {
        write(Log.INFO, tag, msg, extra);
    }

    public static void info(Object tag, Object msg, Object... extra) {
        write(Log.INFO, tag, msg, extra);
    }

    public static void logI(Object tag, Object msg, Object... extra) {
        write(Log.INFO, tag, msg, extra);
    }

    public static void logInfo(Object tag, Object msg, Object... extra) {
        write(Log.INFO, tag, msg, extra);
    }

    public static void v(Object tag, Object msg, Object... extra) {
        write(Log.VERBOSE, tag, msg, extra);
    }

    public static void verbose(Object tag, Object msg, Object... extra) {
        write(Log.VERBOSE, tag, msg, extra);
    }

    public static void logVerbose(Object tag, Object msg, Object... extra) {
        write(Log.VERBOSE, tag, msg, extra);
    }

    public static void w(Object tag, Object msg, Object... extra) {
        write(Log.WARN, tag, msg, extra);
    }

    public static void warn(Object tag, Object msg, Object... extra) {
        write(Log.WARN, tag, msg, extra);
    }

    public static void logWarn(Object tag, Object msg, Object... extra) {
        write(Log.WARN, tag, msg, extra);
    }

    public static void logWarning(Object tag, Object msg, Object... extra) {
        write(Log.WARN, tag, msg, extra);
    }

    public static void e(Object tag, Object msg, Object... extra) {
        write(Log.ERROR, tag, msg, extra);
    }

    public static void error(Object tag, Object msg, Object... extra) {
        write(Log.ERROR, tag, msg, extra);
    }

    public static void logE(Object tag, Object msg, Object... extra) {
        write(Log.ERROR, tag, msg, extra);
    }

    public static void logError(Object tag, Object msg, Object... extra) {
        write(Log.ERROR, tag, msg, extra);
    }

    public static void logException(Object tag, Object msg, Object... extra) {
        write(Log.ERROR, tag, msg, extra);
    }

    /**
     * log(3, "x") with an int first argument picks log(int, Object), because a varargs overload is
     * only chosen when no other fits, so 3 is taken as the level, not the tag.
     */
    public static void log(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    /**
     * logAt, logWithLevel and logWithPriority also start at debug; pass the level as an Integer in
     * extra.
     */
    public static void logAt(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void logWithLevel(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void logWithPriority(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }

    public static void print(Object tag, Object msg, Object... extra) {
        write(Log.DEBUG, tag, msg, extra);
    }
}
