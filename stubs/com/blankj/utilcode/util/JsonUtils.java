// Stand-in for com.blankj.utilcode.util.JsonUtils (AndroidUtilCode): indents JSON text.
package com.blankj.utilcode.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {}

    public static String formatJson(String json) {
        if (json == null) return null;
        try {
            String t = json.trim();
            if (t.startsWith("{")) return new JSONObject(t).toString(4);
            if (t.startsWith("[")) return new JSONArray(t).toString(4);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
