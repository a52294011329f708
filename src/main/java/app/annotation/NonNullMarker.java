package app.annotation;

import app.checker.DefaultInHierarchy;
import app.checker.QualifierList;
import app.checker.QualifierMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Hierarchy default with an empty qualifier list, allowed on type uses and type parameters.
 */
@DefaultInHierarchy
@QualifierList({})
@QualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NonNullMarker {

}
