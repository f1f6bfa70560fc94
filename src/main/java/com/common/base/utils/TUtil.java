/*
 * Builds an instance of a class chosen by a subclass's generic superclass, using reflection on its
 * declared no-arg constructor, and turns any failure into null.
 */
package com.common.base.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the object named by a type argument of a class's generic superclass.
 */
public class TUtil {

    /** A new instance of the i-th type argument of o's superclass; null if raw or not creatable. */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type superType = o.getClass().getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                return null;
            }
            // Only the direct superclass counts: for class A extends B<X, Y>, index 1 yields Y. An
            // index past the arguments throws and ends as null.
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[i];
            if (arg instanceof ParameterizedType) {
                // A parameterized argument such as Box<String> is reduced to Box; a type variable
                // is not a Class and returns null below.
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (!(arg instanceof Class)) {
                return null;
            }
            Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
