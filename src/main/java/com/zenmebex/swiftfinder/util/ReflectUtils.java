/*
 * Reflection helpers for reading and writing fields, looking up methods and constructing objects
 * by class name. Each helper tries public members first, including inherited ones, and then the
 * members declared by the class itself. Method lookup matches names ignoring case; when args are
 * given, it compares parameter types by name against Class objects passed in args. findMethod or
 * findMethodByClassName supplies a Method, and invokeMethod then calls it with access checks
 * turned off. newInstance returns the Class object itself for enums rather than an instance.
 */
package com.zenmebex.swiftfinder.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils
{
    /***
     * 从指定对象中获取字段的值。
     *
     * @param instance  实例对象
     * @param fieldName 字段名称
     * @return 返回字段值
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    public static Object getFieldValue(Object instance, String fieldName)
            throws NoSuchFieldException, IllegalAccessException
    {
        if (instance == null)
            throw new IllegalArgumentException("instance can not be null");
        if (fieldName == null || fieldName.isEmpty())
            throw new IllegalArgumentException("fileldName can not be null");
        Field field = null;
        // Only the runtime class of instance is searched. getField covers public fields of it and
        // its supertypes, and the fallback covers fields of any access declared by that exact
        // class, so a private field of a superclass raises NoSuchFieldException.
        Class<?> clazz = instance.getClass();
        try {
            field = clazz.getField(fieldName);
            field.setAccessible(true);
            return field.get(instance);
        } catch (Exception e) {
            // Any failure of the public lookup, not only a missing field, lands here; a
            // NoSuchFieldException from this second lookup propagates to the caller.
            field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(instance);
        }
    }

    /***
     * 将指定对象的字段设为指定的值
     *
     * @param instance  实例对象
     * @param fieldName 字段名称
     * @param value     字段值
     * @return 赋值成功则返回true
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    public static boolean setFieldValue(Object instance, String fieldName, Object value)
            throws NoSuchFieldException, IllegalAccessException
    {
        if (instance == null)
            throw new IllegalArgumentException("instance can not be null");
        if (fieldName == null || fieldName.isEmpty())
            throw new IllegalArgumentException("fileldName can not be null");
        // A Class object is rejected, because its fields would be looked up on java.lang.Class
        // rather than on the class it represents.
        if (instance instanceof Class<?>)
            throw new IllegalArgumentException("instance can not be Object");
        Field field = null;
        Class<?> clazz = instance.getClass();
        try {
            field = clazz.getField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
            // Failures surface as exceptions, so this method returns true or throws.
            return true;
        } catch (Exception e) {
            field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
            return true;
        }
    }

    /**
     * 根据参数在指定的实例对象中查找指定名称的方法
     *
     * @param instance   实例对象
     * @param methodName 方法名称
     * @param args       参数列表
     * @return 实例对象的方法
     * @throws ClassNotFoundException
     */
    public static Method findMethod(Object instance, String methodName, Object... args) throws ClassNotFoundException
    {
        // A null instance throws NullPointerException here.
        Class<?> clazz = instance.getClass();

        // getMethods lists public methods, inherited ones included; getDeclaredMethods below
        // covers non-public methods of this class and is searched only when no public method
        // matched.
        Method[] mthds = clazz.getMethods();
        if (mthds.length > 0) {
            // With no args, the first method whose name matches ignoring case is returned whatever
            // its parameters, so overloads are told apart only by passing types.
            if (args.length == 0) {
                for (Method mthd : mthds) {
                    if (mthd.getName().equalsIgnoreCase(methodName))
                        return mthd;
                }
            } else {
                nextMethod:
                for (Method mthd : mthds) {
                    if (!mthd.getName().equalsIgnoreCase(methodName))
                        continue;
                    Class<?>[] mtdParams = mthd.getParameterTypes();
                    if (mtdParams.length == args.length) {
                        // Each entry of args must be a Class object, or the cast throws
                        // ClassCastException. Each parameter type of the candidate must match, by
                        // name and ignoring case, some entry of args at any position. The inner
                        // loop breaks on a hit and moves to the next method once it reaches the
                        // last entry without one. Example: for foo(String, int), args {int.class,
                        // String.class} matches, since "java.lang.String" and "int" both occur.
                        for (Class<?> mtdParam : mtdParams) {
                            String fullName = mtdParam.getName();
                            for (int j = 0; j < mtdParams.length; j++) {
                                if (fullName.equalsIgnoreCase(((Class<?>) args[j]).getName()))
                                    break;
                                if (j == mtdParams.length - 1)
                                    continue nextMethod;
                            }
                        }
                        // Reached only when every parameter found a matching name; methods whose
                        // parameter count differs from args.length are passed over.
                        return mthd;
                    }
                }
            }
        }

        // Public methods of this class already failed above, so only non-public methods declared
        // by the class can be new matches.
        mthds = clazz.getDeclaredMethods();
        if (args.length == 0) {
            for (Method mthd : mthds) {
                if (mthd.getName().equalsIgnoreCase(methodName))
                    return mthd;
            }
        } else {
            nextMethod:
            for (Method mthd : mthds) {
                if (!mthd.getName().equalsIgnoreCase(methodName))
                    continue;
                Class<?>[] mtdParams = mthd.getParameterTypes();
                if (mtdParams.length == args.length) {
                    for (Class<?> mtdParam : mtdParams) {
                        String fullName = mtdParam.getName();
                        for (int j = 0; j < mtdParams.length; j++) {
                            if (fullName.equalsIgnoreCase(((Class<?>) args[j]).getName()))
                                break;
                            if (j == mtdParams.length - 1)
                                continue nextMethod;
                        }
                    }
                    return mthd;
                }
            }
        }
        // null means neither pass found a match.
        return null;
    }

    /**
     * 根据参数在指定的类名称中查找指定名称的方法
     *
     * @param className  类名称
     * @param methodName 方法名称
     * @param args       参数
     * @return 指定名称的本类方法
     * @throws ClassNotFoundException
     */
    public static Method findMethodByClassName(String className, String methodName, Object... args) throws ClassNotFoundException
    {
        // Same search as findMethod but starting from a class loaded by name, so no instance is
        // needed; an unknown name raises ClassNotFoundException.
        Class<?> clazz = Class.forName(className);
        Method[] mthds = clazz.getMethods();
        if (mthds.length > 0) {
            if (args.length == 0) {
                for (Method mthd : mthds) {
                    if (mthd.getName().equalsIgnoreCase(methodName))
                        return mthd;
                }
            } else {
                nextMethod:
                for (Method mthd : mthds) {
                    if (!mthd.getName().equalsIgnoreCase(methodName))
                        continue;
                    Class<?>[] mtdParams = mthd.getParameterTypes();
                    if (mtdParams.length == args.length) {
                        for (Class<?> mtdParam : mtdParams) {
                            String fullName = mtdParam.getName();
                            for (int j = 0; j < mtdParams.length; j++) {
                                if (fullName.equalsIgnoreCase(((Class<?>) args[j]).getName()))
                                    break;
                                if (j == mtdParams.length - 1)
                                    continue nextMethod;

                            }
                        }
                        return mthd;
                    }
                }
            }
        }

        mthds = clazz.getDeclaredMethods();
        if (args.length == 0) {
            for (Method mthd : mthds) {
                if (mthd.getName().equalsIgnoreCase(methodName))
                    return mthd;
            }
        } else {
            nextMethod:
            for (Method mthd : mthds) {
                if (!mthd.getName().equalsIgnoreCase(methodName))
                    continue;
                Class<?>[] mtdParams = mthd.getParameterTypes();
                if (mtdParams.length == args.length) {
                    for (Class<?> mtdParam : mtdParams) {
                        String fullName = mtdParam.getName();
                        for (int j = 0; j < mtdParams.length; j++) {
                            if (fullName.equalsIgnoreCase(((Class<?>) args[j]).getName()))
                                break;
                            if (j == mtdParams.length - 1)
                                continue nextMethod;

                        }
                    }
                    return mthd;
                }
            }
        }
        return null;
    }

    /***
     * 根据类名称和参数创建实例，枚举类型直接返回其类对象
     *
     * @param className 类名称
     * @param args      实例化参数
     */
    public static Object newInstance(String className, Object... args) throws ClassNotFoundException
    {
        if (className == null || className.isEmpty())
            throw new IllegalArgumentException("packageName can not be null");
        Class<?> clazz = Class.forName(className);
        Class<?> superClass = clazz.getSuperclass();
        // Enum detection compares the direct superclass name with java.lang.Enum, ignoring case;
        // for an enum the Class object is returned, not a constant.
        if (superClass != null && superClass.getName().equalsIgnoreCase("java.lang.Enum"))
            return clazz;

        Constructor<?>[] constructors = clazz.getConstructors();
        if (constructors.length > 0) {
            // Constructors are tried in array order and the first that accepts the arguments wins.
            if (args.length == 0) {
                for (Constructor<?> c : constructors) {
                    c.setAccessible(true);
                    try {
                        // An exception thrown by the constructor body is rethrown; any other
                        // exception is swallowed and the next constructor is tried.
                        return c.newInstance();
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (Exception ignored) {
                    }
                }
            } else {
                for (Constructor<?> c : constructors) {
                    c.setAccessible(true);
                    try {
                        // The values in args are spread as the constructor's arguments, unlike
                        // findMethod, where args are Class objects. A wrong count or type makes
                        // newInstance throw IllegalArgumentException, which is swallowed so the
                        // loop moves on.
                        return c.newInstance(args);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // Declared constructors include public ones already tried above.
        constructors = clazz.getDeclaredConstructors();
        if (args.length == 0) {
            for (Constructor<?> c : constructors) {
                c.setAccessible(true);
                try {
                    return c.newInstance();
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (Exception ignored) {
                }
            }
        } else {
            for (Constructor<?> c : constructors) {
                c.setAccessible(true);
                try {
                    return c.newInstance(args);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (Exception ignored) {
                }
            }
        }
        // null is returned when no constructor succeeded. For example, an interface has no
        // constructors, and an abstract class fails each call with InstantiationException.
        return null;
    }

    /***
     * 调用指定实例对象的指定方法
     *
     * @param instance 实例对象
     * @param method   方法对象
     * @param args     方法参数
     * @return 方法执行结果
     */
    public static Object invokeMethod(Object instance, Method method, Object... args) throws InvocationTargetException,
            IllegalAccessException
    {
        // A null instance is refused, so static methods cannot be called through this helper even
        // though the lookups can find them.
        if (instance == null)
            throw new IllegalArgumentException("instance can not be null");
        if (method == null)
            throw new IllegalArgumentException("method can not be null");
        // setAccessible lets non-public methods from the declared-method pass be called; an
        // exception thrown by the method itself arrives wrapped in InvocationTargetException.
        method.setAccessible(true);
        return method.invoke(instance, args);
    }


}
