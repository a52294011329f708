/*
 * Runtime-retained type-use qualifier below TypeUseMarker, allowed only on receivers, parameters
 * and return types; its single int element is -1 when not written.
 */
package app.metadata;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target(ElementType.TYPE_USE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(TypeUseMarker.class)
@TargetLocations({ TypeUseLocation.RECEIVER, TypeUseLocation.PARAMETER,
    TypeUseLocation.RETURN
})
public @interface IntRange {

  int value() default -1;

}
