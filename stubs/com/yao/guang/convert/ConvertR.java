// Stand-in for the maker SDK's com.yao.guang.convert.ConvertR: RSA decryption with a Base64 PKCS#8 private key.
package com.yao.guang.convert;

import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import javax.crypto.Cipher;

public final class ConvertR {
    private ConvertR() {}

    /** Decrypts Base64 RSA ciphertext block by block; null when the key or the text is not valid. */
    public static String decryptByPrivate(String encrypted, String privateKey) {
        if (encrypted == null || privateKey == null) return null;
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            int block = ((java.security.interfaces.RSAKey) key).getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += block) {
                out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
