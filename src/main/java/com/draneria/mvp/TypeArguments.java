package com.draneria.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeArguments {
    private TypeArguments() {
    }

    /**
     * The first type argument assignable to {@code bound}, looking at the generic superclass of
     * {@code cls} and then of each class above it, so a subclass may fix the arguments at any level
     * (ChatActivity fixes P one level above the class that fixes VB).
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> find(Class<?> cls, Class<T> bound) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                        return (Class<? extends T>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException(cls.getName() + " has no " + bound.getSimpleName() + " type argument");
    }

    /** A new instance of the type argument {@link #find} gives, made by its no-argument constructor. */
    public static <T> T newInstance(Class<?> cls, Class<T> bound) {
        try {
            return find(cls, bound).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
