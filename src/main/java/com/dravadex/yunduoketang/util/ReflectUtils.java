/*
 * Reads a field by name through reflection, searching the object's class and then each superclass.
 */
package com.dravadex.yunduoketang.util;

import java.lang.reflect.Field;

/**
 * 反射取对象(含父类)的私有字段
 */
public class ReflectUtils {

    public static Object reflect(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // The first class declaring the name wins, so a subclass field hides a same-named
        // superclass field.
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Thrown only after the walk has passed every class up to Object.
        throw new NoSuchFieldException(fieldName);
    }
}
