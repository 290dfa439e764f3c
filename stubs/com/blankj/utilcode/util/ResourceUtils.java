// Stand-in for com.blankj.utilcode.util.ResourceUtils (AndroidUtilCode): reads an asset as text.
package com.blankj.utilcode.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResourceUtils {
    private ResourceUtils() {}

    public static String readAssets2String(String assetsFilePath) {
        try (InputStream in = Utils.getApp().getAssets().open(assetsFilePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
