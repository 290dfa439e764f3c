// Stand-in for com.blankj.utilcode.util.GsonUtils (AndroidUtilCode): JSON through one shared Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class GsonUtils {
    /**
     * Plain Gson; the library's serialises nulls, without HTML escaping.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {}

    public static Gson getGson() { return GSON; }

    public static String toJson(Object object) { return GSON.toJson(object); }

    public static <T> T fromJson(String json, Class<T> type) { return GSON.fromJson(json, type); }

    public static <T> T fromJson(String json, Type type) { return GSON.fromJson(json, type); }

    public static Type getListType(Type type) { return TypeToken.getParameterized(List.class, type).getType(); }

    public static Type getMapType(Type keyType, Type valueType) {
        return TypeToken.getParameterized(Map.class, keyType, valueType).getType();
    }
}
