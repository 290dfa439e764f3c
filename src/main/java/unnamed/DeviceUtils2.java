package unnamed;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 统计参数用到的设备信息：厂商、按自然方向算出的屏幕宽高，以及 JSON 参数的合并
 */
public final class DeviceUtils2 {

    private DeviceUtils2() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** 屏幕在自然方向上的宽：横屏时取当前的高 */
    public static int getOrientation(int rotation, int width, int height) {
        // Rotation 90 with width 2400 and height 1080 gives 1080, the width in the natural
        // orientation.
        return isRotated(rotation) ? height : width;
    }

    /** 屏幕在自然方向上的高：横屏时取当前的宽 */
    public static int getScreenScale(int rotation, int width, int height) {
        return isRotated(rotation) ? width : height;
    }

    private static boolean isRotated(int rotation) {
        // Only quarter turns swap the sides. ROTATION_0 and ROTATION_180 keep them.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /** 把 from 的每一项写进 to（同名的覆盖） */
    public static void mergeInto(JSONObject from, JSONObject to) throws JSONException {
        // Either side null leaves everything unchanged, with no error.
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    public static void mergeFrom(JSONObject from, JSONObject to) {
        try {
            mergeInto(from, to);
        } catch (JSONException e) {
            // A failed put is logged. The keys written before it stay in place.
            e.printStackTrace();
        }
    }
}
