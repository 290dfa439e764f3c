package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a device identifier stored under a namespace: in the app's preferences (primary), in a file of
 * the app's external files (secondary), or in the system settings (tertiary).
 */
public final class IdProvider {

    private static final String KEY_ID = "id";

    private IdProvider() {
    }

    public static String readPrimaryId(Context context, String namespace) {
        if (context == null || namespace == null) {
            // Every reader gives "" for a missing context or namespace and for any failure, so
            // callers never get null.
            return "";
        }
        return context.getSharedPreferences(namespace, Context.MODE_PRIVATE).getString(KEY_ID, "");
    }

    public static String readSecondaryId(Context context, String namespace) {
        if (context == null || namespace == null) {
            return "";
        }
        // This is null when external storage is not available, and that gives "".
        File dir = context.getExternalFilesDir(null);
        File file = dir != null ? new File(dir, namespace) : null;
        if (file == null || !file.isFile()) {
            return "";
        }
        try {
            // The file's text is trimmed, so a trailing newline is not part of the id.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static String readTertiaryId(Context context, String namespace) {
        if (context == null || namespace == null) {
            return "";
        }
        try {
            // The value is read from the system settings under the namespace as its key.
            String value = Settings.System.getString(context.getContentResolver(), namespace);
            return value != null ? value : "";
        } catch (Exception e) {
            return "";
        }
    }
}
