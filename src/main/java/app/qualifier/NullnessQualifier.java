package app.qualifier;

import app.checker.DefaultInHierarchy;
import app.checker.ImplicitLocations;
import app.checker.QualifierList;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Usable on type uses and type parameters, and kept at runtime. It is the hierarchy default and
 * applies implicitly on implicit bounds and exception parameters.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierList(NullableQualifier.class)
@ImplicitLocations({TypeUseLocation.IMPLICIT_UPPER_BOUND, TypeUseLocation.IMPLICIT_LOWER_BOUND, TypeUseLocation.EXCEPTION_PARAMETER})
@DefaultInHierarchy
public @interface NullnessQualifier {
}
