/*
 * Builds an instance of a type argument that a subclass fixed on a generic superclass, calling its
 * no-argument constructor by reflection.
 */
package com.jalravex.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 由子类声明的泛型实参创建 presenter / model
 */
public class TypeUtils {
    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Object owner, int index) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // The nearest parameterized superclass wins; for a class extending
                // BaseMvpActivity<LoginPresenter, LoginModel>, index 0 gives LoginPresenter and 1
                // gives LoginModel.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (arg instanceof Class) {
                    try {
                        return ((Class<T>) arg).newInstance();
                    } catch (ReflectiveOperationException e) {
                        // Wraps failures such as a missing or inaccessible no-argument constructor
                        // or an abstract class.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Reached when no superclass supplies a concrete class at that index, for example when the
        // concrete screen leaves it as a type variable.
        throw new IllegalStateException("no type argument " + index + " on " + owner.getClass());
    }
}
