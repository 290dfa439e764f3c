// Stand-in for the analytics SDK's AESUtils (shipped under androidx.core.text.util): encrypts nothing and gives back no device data.
package androidx.core.text.util;

public final class AESUtils {
    private AESUtils() {
    }

    public static String encrypt(String plain) {
        return "";
    }
}
