package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes values for the request header so that they travel as plain ASCII.
 */
public final class CipherUtils {

    private CipherUtils() {
    }

    public static String encrypt(String value) {
        if (value == null) {
            return null;
        }
        // URL-safe Base64 on one line: '-' and '_' stand in for '+' and '/', and '=' padding
        // stays. For example, "hi" becomes "aGk=".
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
