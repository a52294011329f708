package app.annotation;

import app.checker.ImplicitLocations;
import app.checker.QualifierList;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Applied implicitly at lower bounds and lists AnnotationQualifier in its qualifier list. Kept at
 * runtime.
 */
@QualifierList({AnnotationQualifier.class})
@ImplicitLocations({TypeUseLocation.LOWER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface LowerBoundMarker {

}
