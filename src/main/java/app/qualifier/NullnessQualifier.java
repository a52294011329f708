/*
 * Runtime-retained qualifier placed below UnknownInitialization and made the default of its
 * hierarchy. The checker also applies it to implicit upper and lower bounds and to exception
 * parameters, and it may be written on type uses and type parameters.
 */
package app.qualifier;

import org.checkerframework.checker.initialization.qual.UnknownInitialization;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(UnknownInitialization.class)
@DefaultFor({TypeUseLocation.IMPLICIT_UPPER_BOUND, TypeUseLocation.IMPLICIT_LOWER_BOUND, TypeUseLocation.EXCEPTION_PARAMETER})
@DefaultQualifierInHierarchy
public @interface NullnessQualifier {
}
