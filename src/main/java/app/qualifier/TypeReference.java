/*
 * Qualifier below UnknownInitialization that carries a Class element, which is Object.class when
 * not written; it is kept at runtime and written on type uses or type parameters.
 */
package app.qualifier;

import org.checkerframework.checker.initialization.qual.UnknownInitialization;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(UnknownInitialization.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeReference {

  Class<?> value() default Object.class;
}
