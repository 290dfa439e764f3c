package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes a value (UTF-8) before it goes into a link.
 */
public final class UrlCodec {

    private UrlCodec() {
    }

    public static String encode(String value) {
        // Null becomes an empty string, never the text "null".
        if (value == null) {
            return "";
        }
        try {
            // e.g. "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this raw-value fallback is not reached.
            return value;
        }
    }
}
