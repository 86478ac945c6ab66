package com.util;

import java.lang.reflect.Field;

public final class ComponentLookup {
    /**
     * Reads the named field of target, declared in its class or a superclass, whatever its access.
     */
    public static Object getFieldValue(Object target, String name) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }
}
