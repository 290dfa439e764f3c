package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Signs a request header: a SHA-256 digest of its fields, sorted by name, put under {@code sign}.
 */
public final class Signer {

    private static final String KEY_SIGN = "sign";

    private Signer() {
    }

    public static void sign(JSONObject json) throws JSONException {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            // Any existing sign field is left out, so re-signing an already signed header gives
            // the same digest.
            if (!KEY_SIGN.equals(key)) {
                keys.add(key);
            }
        }
        // Sorting makes the digest independent of the JSON key order.
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            // Every pair ends with '&', the last one too: {b:2,a:1} hashes "a=1&b=2&".
            text.append(key).append('=').append(json.opt(key)).append('&');
        }
        json.put(KEY_SIGN, sha256(text.toString()));
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte give 64 characters for SHA-256.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
