// Stand-in for the maker SDK's com.yao.guang.convert.Convert: the request/response text coding (Base64 of UTF-8 here, each coding with its inverse).
package com.yao.guang.convert;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class Convert {
    private Convert() {}

    public static String encode(String text) {
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The inverse of {@link #encode}; text that is not coded comes back as it is. */
    public static String decode(String text) {
        if (text == null) return null;
        try {
            return new String(Base64.decode(text.trim(), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static String convert(String text) { return encode(text); }

    public static String encrypt(String value) { return encode(value); }

    public static String toSecureString(JSONObject json) { return json == null ? null : encode(json.toString()); }

    public static String toPlainString(JSONObject json) { return json == null ? null : json.toString(); }
}
