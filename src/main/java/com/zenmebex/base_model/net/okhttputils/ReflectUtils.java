/*
 * Looks up methods, constructors and fields by name through reflection and uses them, trying
 * public members first and then those declared on the class itself. Method lookup compares names
 * case-insensitively. With no type arguments it returns the first method with that name whatever
 * its parameters; otherwise it needs the same parameter count and each parameter type present
 * among the given classes. getReflectObject instantiates by trying constructors until one accepts
 * the arguments. invokeMethod, getFieldValue and setFieldValue force accessibility so non-public
 * members can be used. Lookups return null when nothing matches; the field helpers throw instead.
 */
package com.zenmebex.base_model.net.okhttputils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
   // values holds the expected parameter types (Class objects)
   public static Method getReflectMethod(String className, String methodName, Object... values) throws ClassNotFoundException {
      Class c = Class.forName(className);
      // getMethods includes inherited public methods in no particular order, so when several
      // overloads share the name, which one comes back is not predictable.
      Method[] methods = c.getMethods();
      int index;
      int length;
      if(methods.length > 0) {
         if(values.length == 0) {
            length = methods.length;

            for(index = 0; index < length; ++index) {
               Method method = methods[index];
               // With no type arguments, arity is not checked, so getReflectMethod(name, "run")
               // may return run(int) as readily as run().
               if(method.getName().equalsIgnoreCase(methodName)) {
                  return method;
               }
            }
         } else {
            length = methods.length;

            nextMethod:
            for(index = 0; index < length; ++index) {
               Method method = methods[index];
               if(method.getName().equalsIgnoreCase(methodName)) {
                  Class[] paramTypes = method.getParameterTypes();
                  if(paramTypes.length == values.length) {
                     int paramCount = paramTypes.length;

                     // Parameters are matched by membership, not position, and by class name
                     // ignoring case. For run(int, String), {String.class, int.class} matches. For
                     // run(String, String), {String.class, int.class} matches too, since both
                     // parameters find String. For run(String, int), {String.class, String.class}
                     // fails because int is found nowhere.
                     for(int i = 0; i < paramCount; ++i) {
                        String paramTypeName = paramTypes[i].getName();
                        int len = paramTypes.length;

                        for(int j = 0; j < len; ++j) {
                           // Each element of values is cast to Class, so passing argument objects
                           // instead of their classes throws ClassCastException.
                           if(paramTypeName.equalsIgnoreCase(((Class) values[j]).getName())) {
                              break;
                           }

                           // The first parameter type missing from values rules this method out;
                           // later overloads and declared methods are still tried.
                           if(j == len - 1) {
                              continue nextMethod;
                           }
                        }
                     }

                     return method;
                  }
               }
            }
         }
      }

      // Declared methods cover every access level but only this class, not its superclasses;
      // public methods declared here are examined a second time and fail the same way as before.
      Method[] declaredMethods = c.getDeclaredMethods();
      if(values.length == 0) {
         length = declaredMethods.length;

         for(index = 0; index < length; ++index) {
            Method method = declaredMethods[index];
            if(method.getName().equalsIgnoreCase(methodName)) {
               return method;
            }
         }
      } else {
         length = declaredMethods.length;

         nextMethod:
         for(index = 0; index < length; ++index) {
            Method method = declaredMethods[index];
            if(method.getName().equalsIgnoreCase(methodName)) {
               Class[] paramTypes = method.getParameterTypes();
               if(paramTypes.length == values.length) {
                  int paramCount = paramTypes.length;

                  for(int i = 0; i < paramCount; ++i) {
                     String paramTypeName = paramTypes[i].getName();
                     int len = paramTypes.length;

                     for(int j = 0; j < len; ++j) {
                        if(paramTypeName.equalsIgnoreCase(((Class) values[j]).getName())) {
                           break;
                        }

                        if(j == len - 1) {
                           continue nextMethod;
                        }
                     }
                  }

                  return method;
               }
            }
         }
      }

      // null means nothing matched; invokeMethod rejects a null method with
      // IllegalArgumentException, so callers check first.
      return null;
   }

   /**
    * Returns a new instance, or for an enum type its Class object; unlike getReflectMethod, values
    * here are the constructor arguments themselves rather than their classes.
    */
   public static Object getReflectObject(String className, Object... values) throws ClassNotFoundException {
      if(className != null && !className.isEmpty()) {
         Class c = Class.forName(className);
         Class superclass = c.getSuperclass();
         // An enum type's direct superclass is java.lang.Enum, and enum constants cannot be
         // created reflectively, so the Class is returned instead.
         if(superclass != null && superclass.getName().equalsIgnoreCase("java.lang.Enum")) {
            return c;
         } else {
            Constructor[] constructors = c.getConstructors();
            int count;
            if(constructors.length > 0) {
               if(values.length == 0) {
                  int length = constructors.length;

                  for(int i = 0; i < length; ++i) {
                     Constructor constructor = constructors[i];
                     // setAccessible lets even a public constructor of a non-public class be
                     // called.
                     constructor.setAccessible(true);

                     try {
                        // Any failure is swallowed and the next constructor tried, whether a wrong
                        // argument count or type or an exception thrown inside the constructor.
                        // Constructor order is unspecified, so when several accept the arguments,
                        // the one used is not predictable.
                        return constructor.newInstance(new Object[0]);
                     } catch (Exception e) {
                        // try the next constructor
                     }
                  }
               } else {
                  int length = constructors.length;

                  for(int i = 0; i < length; ++i) {
                     Constructor constructor = constructors[i];
                     constructor.setAccessible(true);

                     try {
                        // values is spread as the argument list, so values {"x", 2} calls a
                        // (String, int) constructor with "x" and the Integer unboxed to 2.
                        return constructor.newInstance(values);
                     } catch (Exception e) {
                        // try the next constructor
                     }
                  }
               }
            }

            // Declared constructors include the public ones, so those are tried a second time
            // before the non-public ones.
            Constructor[] declaredConstructors = c.getDeclaredConstructors();
            int len;
            if(values.length == 0) {
               len = declaredConstructors.length;

               for(count = 0; count < len; ++count) {
                  Constructor constructor = declaredConstructors[count];
                  constructor.setAccessible(true);

                  try {
                     return constructor.newInstance(new Object[0]);
                  } catch (Exception e) {
                     // try the next constructor
                  }
               }
            } else {
               len = declaredConstructors.length;
               count = 0;

               while(true) {
                  if(count >= len) {
                     break;
                  }

                  Constructor constructor = declaredConstructors[count];
                  constructor.setAccessible(true);

                  try {
                     return constructor.newInstance(values);
                  } catch (Exception e) {
                     // try the next constructor
                  }

                  ++count;
               }
            }

            return null;
         }
      } else {
         throw new IllegalArgumentException("packageName can not be null");
      }
   }

   // values holds the expected parameter types (Class objects)
   public static Method getReflectMethod(Object instance, String methodName, Object... values) throws ClassNotFoundException {
      // Same search as the String overload, starting from the runtime class of instance, so a
      // subclass's own methods are found and a null instance throws NullPointerException.
      Class c = instance.getClass();
      Method[] methods = c.getMethods();
      int index;
      int length;
      if(methods.length > 0) {
         if(values.length == 0) {
            length = methods.length;

            for(index = 0; index < length; ++index) {
               Method method = methods[index];
               if(method.getName().equalsIgnoreCase(methodName)) {
                  return method;
               }
            }
         } else {
            length = methods.length;

            nextMethod:
            for(index = 0; index < length; ++index) {
               Method method = methods[index];
               if(method.getName().equalsIgnoreCase(methodName)) {
                  Class[] paramTypes = method.getParameterTypes();
                  if(paramTypes.length == values.length) {
                     int paramCount = paramTypes.length;

                     for(int i = 0; i < paramCount; ++i) {
                        String paramTypeName = paramTypes[i].getName();
                        int len = paramTypes.length;

                        for(int j = 0; j < len; ++j) {
                           if(paramTypeName.equalsIgnoreCase(((Class) values[j]).getName())) {
                              break;
                           }

                           if(j == len - 1) {
                              continue nextMethod;
                           }
                        }
                     }

                     return method;
                  }
               }
            }
         }
      }

      // A superclass's private methods are not among these, so they are never found.
      Method[] declaredMethods = c.getDeclaredMethods();
      if(values.length == 0) {
         length = declaredMethods.length;

         for(index = 0; index < length; ++index) {
            Method method = declaredMethods[index];
            if(method.getName().equalsIgnoreCase(methodName)) {
               return method;
            }
         }
      } else {
         length = declaredMethods.length;

         nextMethod:
         for(index = 0; index < length; ++index) {
            Method method = declaredMethods[index];
            if(method.getName().equalsIgnoreCase(methodName)) {
               Class[] paramTypes = method.getParameterTypes();
               if(paramTypes.length == values.length) {
                  int paramCount = paramTypes.length;

                  for(int i = 0; i < paramCount; ++i) {
                     String paramTypeName = paramTypes[i].getName();
                     int len = paramTypes.length;

                     for(int j = 0; j < len; ++j) {
                        if(paramTypeName.equalsIgnoreCase(((Class) values[j]).getName())) {
                           break;
                        }

                        if(j == len - 1) {
                           continue nextMethod;
                        }
                     }
                  }

                  return method;
               }
            }
         }
      }

      return null;
   }

   /**
    * instance must be non-null, so a static method cannot be called with a null target here;
    * setAccessible allows private methods, and anything the method throws arrives wrapped in
    * InvocationTargetException.
    */
   public static Object invokeMethod(Object instance, Method m, Object... values) throws InvocationTargetException, IllegalAccessException {
      if(instance == null) {
         throw new IllegalArgumentException("instance can not be null");
      } else if(m == null) {
         throw new IllegalArgumentException("method can not be null");
      } else {
         m.setAccessible(true);
         return m.invoke(instance, values);
      }
   }

   public static Object getFieldValue(Object instance, String fieldName) throws NoSuchFieldException, IllegalAccessException {
      if(instance == null) {
         throw new IllegalArgumentException("instance can not be null");
      } else if(fieldName == null || fieldName.isEmpty()) {
         throw new IllegalArgumentException("fileldName can not be null");
      } else {
         Class clz = instance.getClass();
         Field f = null;
         Object object = null;

         try {
            // getField sees public fields, including inherited ones; if it throws,
            // getDeclaredField looks only at the runtime class, so a superclass's non-public field
            // ends in NoSuchFieldException.
            f = clz.getField(fieldName);
            f.setAccessible(true);
            object = f.get(instance);
         } catch (Exception e) {
            f = clz.getDeclaredField(fieldName);
            f.setAccessible(true);
            object = f.get(instance);
         }

         return object;
      }
   }

   public static boolean setFieldValue(Object instance, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
      if(instance == null) {
         throw new IllegalArgumentException("instance can not be null");
      } else if(fieldName == null || fieldName.isEmpty()) {
         throw new IllegalArgumentException("fileldName can not be null");
      } else if(instance instanceof Class) {
         throw new IllegalArgumentException("instance can not be Object");
      } else {
         Class clz = instance.getClass();
         Field f = null;

         try {
            f = clz.getField(fieldName);
            f.setAccessible(true);
            f.set(instance, value);
            // The result is true whenever the method returns; a missing field or an unassignable
            // value surfaces as an exception rather than false.
            return true;
         } catch (Exception e) {
            f = clz.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(instance, value);
            return true;
         }
      }
   }
}
