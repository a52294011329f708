package app.metadata;

import app.checker.QualifierList;
import app.checker.TypeUseLocations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Type uses only, not type parameter declarations. Listed for receiver, parameter and return
 * locations.
 */
@Target(ElementType.TYPE_USE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierList(TypeUseMarker.class)
@TypeUseLocations({ TypeUseLocation.RECEIVER, TypeUseLocation.PARAMETER,
    TypeUseLocation.RETURN
})
public @interface IntRange {

  // -1 when no value is given.
  int value() default -1;

}
