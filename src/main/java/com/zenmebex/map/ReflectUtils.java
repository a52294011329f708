/*
 * Reflection helpers that read and write fields, look up and invoke methods, and create instances
 * by class name, reaching non-public members through setAccessible. Each lookup first tries public
 * members from getField, getMethods or getConstructors, which include inherited public ones. If
 * that fails it falls back to members declared on the class itself, private ones included.
 * findMethod or findMethodByClassName supply the Method that invokeMethod then calls on an
 * instance.
 */
package com.zenmebex.map;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * 修改成员值，兼容 private 类型
     */
    public static boolean setFieldValue(final Object instance, final String fieldName, final Object value) throws NoSuchFieldException, IllegalAccessException {
        if (instance == null) {
            throw new IllegalArgumentException("instance can not be null");
        }
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("fileldName can not be null");
        }

        // A Class object is rejected, so static fields cannot be set by passing the class here.
        if ((instance instanceof Class)) {
            throw new IllegalArgumentException("instance can not be Object");
        }

        Class<?> clazz = instance.getClass();
        try {
            // getField finds public fields, inherited ones too. On any failure getDeclaredField
            // searches only this class, so a private field of a superclass is not found and
            // NoSuchFieldException escapes.
            Field field = clazz.getField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
            // The method either returns true or throws; it never returns false.
            return true;
        } catch (Exception e) {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
            return true;
        }
    }


    /**
     * Names match ignoring case. Each entry of params must be a Class naming a parameter type; any
     * other object causes a ClassCastException in the matching loop.
     */
    public static Method findMethod(final Object instance, final String methodName, final Object... params) throws ClassNotFoundException {
        Method method = null;

        Class<?> clazz = instance.getClass();
        Method[] methods = clazz.getMethods();
        if (methods.length > 0){
            // With no params the first method whose name matches is returned, whatever its
            // parameter list, so among overloads the array order decides.
            if (params.length == 0){
                for (Method m_tmp:methods) {
                    if (m_tmp.getName().equalsIgnoreCase(methodName)){
                        return m_tmp;
                    }
                }
            }else{
                for (Method m_tmp:methods){
                    if (m_tmp.getName().equalsIgnoreCase(methodName)){

                        Class<?>[] parameterTypes = m_tmp.getParameterTypes();
                        if (parameterTypes.length == params.length){
                            int length = parameterTypes.length;
                            // Every declared parameter type must equal some params entry by name,
                            // ignoring case and position; e.g. declared (int, String) matches
                            // params {String.class, int.class}.
                            for (int i = 0; i < length; i++) {
                                Class<?> parameterType = parameterTypes[i];
                                String parameterTypeName = parameterType.getName();
                                for (int j = 0; j < length; j++) {
                                    Class<?> paramType = (Class<?>)params[j];
                                    String paramTypeName = paramType.getName();
                                    if (parameterTypeName.equalsIgnoreCase(paramTypeName)){
                                        break;
                                    }

                                    // One declared type with no counterpart makes the whole lookup
                                    // return null at once, without trying other overloads or the
                                    // declared methods.
                                    if (j == length - 1){
                                        return null;
                                    }
                                }
                            }

                            return m_tmp;
                        }
                    }
                }
            }
        }


        // Reached only when no public method matched; getDeclaredMethods adds this class's
        // non-public methods, but not inherited ones.
        methods = clazz.getDeclaredMethods();
        if (params.length == 0){
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                Method m_tmp = methods[i];
                if (m_tmp.getName().equalsIgnoreCase(methodName)){
                    method = m_tmp;
                    break;
                }
            }
        }else {
            for (Method m_tmp : methods) {
                if (m_tmp.getName().equalsIgnoreCase(methodName)) {
                    Class<?>[] parameterTypes = m_tmp.getParameterTypes();
                    if (parameterTypes.length == params.length) {
                        int length = parameterTypes.length;
                        for (int i = 0; i < length; i++) {
                            Class<?> parameterType = parameterTypes[i];
                            String parameterTypeName = parameterType.getName();
                            for (int j = 0; j < length; j++) {
                                Class<?> paramType = (Class<?>) params[j];
                                String paramTypeName = paramType.getName();
                                if (parameterTypeName.equalsIgnoreCase(paramTypeName)) {
                                    break;
                                }

                                if (j == length - 1) {
                                    return null;
                                }
                            }
                        }

                        method = m_tmp;
                        break;
                    }
                }
            }
        }

        // Null when no method matched by name and parameter types.
        return method;
    }

    /**
     * 执行方法, 兼容 private 类型的成员，可变参数表示要调用的 方法的入参
     */
    public static Object invokeMethod(final Object instance, final Method method, final Object... args) throws InvocationTargetException, IllegalAccessException {
        if (instance == null) {
            throw new IllegalArgumentException("instance can not be null");
        }
        if (method == null) {
            throw new IllegalArgumentException("method can not be null");
        }

        // setAccessible lets non-public methods run. Exceptions thrown by the target arrive
        // wrapped in InvocationTargetException.
        method.setAccessible(true);
        return method.invoke(instance, args);
    }

    /**
     * Same matching as findMethod, but the class is loaded from a fully qualified name with
     * Class.forName, which throws ClassNotFoundException when it cannot be loaded.
     */
    public static Method findMethodByClassName(final String className, final String methodName, final Object... params) throws ClassNotFoundException {
        Method method = null;
        Class<?> clazz = Class.forName(className);
        Method[] methods = clazz.getMethods();
        if (methods.length > 0){
            if (params.length == 0){
                for (Method m_tmp:methods) {
                    if (m_tmp.getName().equalsIgnoreCase(methodName)){
                        return m_tmp;
                    }
                }
            }else{
                for (Method m_tmp:methods){
                    if (m_tmp.getName().equalsIgnoreCase(methodName)){

                        Class<?>[] parameterTypes = m_tmp.getParameterTypes();
                        if (parameterTypes.length == params.length){
                            int length = parameterTypes.length;
                            for (int i = 0; i < length; i++) {
                                Class<?> parameterType = parameterTypes[i];
                                String parameterTypeName = parameterType.getName();
                                for (int j = 0; j < length; j++) {
                                    Class<?> paramType = (Class<?>)params[j];
                                    String paramTypeName = paramType.getName();
                                    if (parameterTypeName.equalsIgnoreCase(paramTypeName)){
                                        break;
                                    }

                                    if (j == length - 1){
                                        return null;
                                    }
                                }
                            }

                            return m_tmp;
                        }
                    }
                }
            }
        }


        methods = clazz.getDeclaredMethods();
        if (params.length == 0){
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                Method m_tmp = methods[i];
                if (m_tmp.getName().equalsIgnoreCase(methodName)){
                    method = m_tmp;
                    break;
                }
            }
        }else {
            for (Method m_tmp : methods) {
                if (m_tmp.getName().equalsIgnoreCase(methodName)) {
                    Class<?>[] parameterTypes = m_tmp.getParameterTypes();
                    if (parameterTypes.length == params.length) {
                        int length = parameterTypes.length;
                        for (int i = 0; i < length; i++) {
                            Class<?> parameterType = parameterTypes[i];
                            String parameterTypeName = parameterType.getName();
                            for (int j = 0; j < length; j++) {
                                Class<?> paramType = (Class<?>) params[j];
                                String paramTypeName = paramType.getName();
                                if (parameterTypeName.equalsIgnoreCase(paramTypeName)) {
                                    break;
                                }

                                if (j == length - 1) {
                                    return null;
                                }
                            }
                        }

                        method = m_tmp;
                        break;
                    }
                }
            }
        }

        return method;

    }

    /**
     * 按类名创建实例：先尝试公有构造器，再尝试声明的构造器；枚举类型直接返回其 Class 对象
     */
    public static Object newInstance(String packageName, final Object... args) throws ClassNotFoundException {
        if (packageName == null || packageName.isEmpty()) {
            throw new IllegalArgumentException("packageName can not be null");
        }

        Class<?> clazz = Class.forName(packageName);
        Class<?> superClazz = clazz.getSuperclass();
        // Only types whose direct superclass is named java.lang.Enum (compared ignoring case) are
        // treated as enums.
        if (superClazz != null && superClazz.getName().equalsIgnoreCase("java.lang.Enum")) {
            return clazz;
        }

        Constructor<?>[] constructors = clazz.getConstructors();
        if (constructors.length > 0) {
            if (args.length == 0) {
                // Constructors are tried in array order and every exception is swallowed, so the
                // first one that accepts the arguments wins.
                for (Constructor<?> constructor : constructors) {
                    constructor.setAccessible(true);
                    try {
                        return constructor.newInstance();
                    } catch (Exception e) {
                    }
                }
            } else {
                for (Constructor<?> constructor : constructors) {
                    constructor.setAccessible(true);
                    try {
                        // The whole args array is handed to each constructor in turn, and a
                        // mismatch simply moves on to the next.
                        return constructor.newInstance(args);
                    } catch (Exception e) {
                    }
                }
            }
        }

        // The declared constructors include the public ones, so those are tried again alongside
        // the non-public ones.
        constructors = clazz.getDeclaredConstructors();
        if (args.length == 0) {
            for (Constructor<?> constructor : constructors) {
                constructor.setAccessible(true);
                try {
                    return constructor.newInstance();
                } catch (Exception e) {
                }
            }
        } else {
            for (Constructor<?> constructor : constructors) {
                constructor.setAccessible(true);
                try {
                    return constructor.newInstance(args);
                } catch (Exception e) {
                }
            }
        }

        // Null when no constructor accepted the arguments.
        return null;
    }

    /**
     * 获取成员值，兼容 private 类型
     */
    public static Object getFieldValue(final Object instance, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        if (instance == null) {
            throw new IllegalArgumentException("instance can not be null");
        }
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("fileldName can not be null");
        }

        // Same public-then-declared lookup as setFieldValue, so a private field inherited from a
        // superclass ends in NoSuchFieldException.
        Class<?> clazz = instance.getClass();
        try {
            Field field = clazz.getField(fieldName);
            field.setAccessible(true);
            return field.get(instance);
        } catch (Exception e) {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(instance);
        }
    }
}
