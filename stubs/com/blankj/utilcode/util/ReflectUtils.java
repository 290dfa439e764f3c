// Stand-in for com.blankj.utilcode.util.ReflectUtils (AndroidUtilCode): reads fields by reflection.
package com.blankj.utilcode.util;

import java.lang.reflect.Field;

public final class ReflectUtils {
    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(Object object) {
        return new ReflectUtils(object == null ? Object.class : object.getClass(), object);
    }

    public static ReflectUtils reflect(Class<?> clazz) { return new ReflectUtils(clazz, clazz); }

    /** The named field of the wrapped object, searched up the class hierarchy. */
    public ReflectUtils field(String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                Object value = f.get(object instanceof Class && object == type ? null : object);
                return new ReflectUtils(value == null ? f.getType() : value.getClass(), value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // The library throws its ReflectException here, not IllegalStateException.
        throw new IllegalStateException("no field " + name + " in " + type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() { return (T) object; }
}
