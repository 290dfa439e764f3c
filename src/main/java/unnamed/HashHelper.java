package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Hashes a device identifier before it goes into a bid request: the MD5 of the value, in lower-case hex.
 */
public final class HashHelper {

    private HashHelper() {
    }

    /** The hex MD5 of the value, or "" when there is none. */
    public static String hash(String value) {
        // Null and empty input both give "".
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            // An MD5 digest is 16 bytes, so the result is 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The & 0xF drops sign extension: byte -1 (0xFF) gives 15 and 15, written "ff".
                // forDigit writes lower-case letters.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
