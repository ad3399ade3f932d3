/*
 * Calls methods by name through reflection. Getter and setter names come from the property name,
 * capitalized and given a get or set prefix. Every call goes through invoke, which lifts access
 * checks and wraps any failure in IllegalStateException.
 */
package com.velnetro.qnee.commons.core.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类，按属性名调用 getter、setter 或按方法名调用方法
 */
public class ReflectionUtils {

    public static Object invokeGetterMethod(Object obj, String propertyName) {
        // For example, property clicks gives getClicks(), and only a method that takes no
        // arguments matches.
        return invokeMethod(obj, "get" + StringUtils.capitalize(propertyName), new Class[]{}, new Object[]{});
    }

    /**
     * The setter is found by its name and a single parameter, so a null value needs no type.
     */
    public static void invokeSetterMethod(Object obj, String propertyName, Object value) {
        String setterName = "set" + StringUtils.capitalize(propertyName);
        // getMethods covers only public methods, inherited ones included. With overloads, the
        // first one-parameter match in the array is used, and the JDK does not fix that order.
        for (Method method : obj.getClass().getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                invoke(obj, method, new Object[]{value});
                return;
            }
        }
        throw new IllegalArgumentException("Could not find setter [" + setterName + "] on " + obj.getClass());
    }

    public static Object invokeMethod(Object obj, String methodName, Class<?>[] parameterTypes, Object[] args) {
        // Walks from the runtime class up through its superclasses, so a private method declared
        // in a parent is found. Interfaces are not searched, and parameter types must match
        // exactly.
        for (Class<?> clazz = obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                return invoke(obj, clazz.getDeclaredMethod(methodName, parameterTypes), args);
            } catch (NoSuchMethodException e) {
                // 继续在父类中查找
            }
        }
        throw new IllegalArgumentException("Could not find method [" + methodName + "] on " + obj.getClass());
    }

    private static Object invoke(Object obj, Method method, Object[] args) {
        try {
            method.setAccessible(true);
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside the called method, so the cause is the original
            // error rather than the reflection wrapper.
            throw new IllegalStateException(e.getTargetException());
        }
    }
}
