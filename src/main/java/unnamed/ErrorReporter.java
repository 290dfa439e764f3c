package unnamed;

import android.util.Log;

/**
 * Logs the errors that the app catches and goes on from.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void logError(String tag, Throwable error, String where) {
        // Logs at error level with where as the message, plus the stack trace.
        Log.e(tag, where, error);
    }
}
