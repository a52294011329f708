/*
 * Holds a string array on methods or constructors; default class-file retention applies.
 */
package app.qualifier2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodValues {
    String[] value();
}
