package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device part of a request: who sends it (device, system, app, channel) and the body around its data.
 */
public final class DeviceInfoHelper {

    private static final String KEY_DATA = "data";

    private DeviceInfoHelper() {
    }

    /** A body holding a list of items. */
    public static JSONObject wrapArray(JSONArray array) {
        JSONObject body = new JSONObject();
        try {
            // A null array leaves the key out, which gives an empty body.
            body.put(KEY_DATA, array);
        } catch (JSONException ignored) {
        }
        return body;
    }

    /** A body holding the parameters (empty when there are none). */
    public static JSONObject wrapObject(JSONObject params) {
        // The same object is returned, not a copy, so later changes to the body also change
        // params.
        return params != null ? params : new JSONObject();
    }

    /** The device, system, app and channel that send a request. */
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("sysVersion", Build.VERSION.RELEASE);
            json.put("sdkInt", Build.VERSION.SDK_INT);
            if (context != null) {
                // With no context the package is left out of the device info.
                json.put("pkg", context.getPackageName());
            }
            json.put("channel", AppHolder.getChannelId());
        } catch (JSONException ignored) {
            // only non-finite numbers are refused, and none is put here
        }
        return json;
    }

    /** The device's Android id. */
    public static String getDeviceId(Application application) {
        // A device without an Android id gives "" so callers never get null.
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The stat with the device, system, app and channel that send it (its own keys stay). */
    public static JSONObject withDeviceInfo(JSONObject stat) {
        // A non-null stat is changed in place and returned.
        JSONObject json = stat != null ? stat : new JSONObject();
        try {
            JSONObject device = buildDeviceInfo(com.blankj.utilcode.util.Utils.getApp());
            for (java.util.Iterator<String> keys = device.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Keys already in the stat win over the device values.
                if (!json.has(key)) {
                    json.put(key, device.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The address of a request: the host, the path and its query. */
    public static String buildSignature(String host, String path, String query) {
        StringBuilder url = new StringBuilder(host != null ? host : "");
        if (path != null) {
            url.append(path);
        }
        if (query != null && !query.isEmpty()) {
            // Uses "&" when host or path already hold a query, e.g. "host" + "/a?x=1" + "y=2"
            // gives "host/a?x=1&y=2". An empty query adds nothing.
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(query);
        }
        return url.toString();
    }
}
