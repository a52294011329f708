/*
 * Qualifier below both TypeUseNames and TypeNameQualifier in the hierarchy, allowed only on
 * explicitly written lower and upper bounds, such as those of wildcards or type variables, and
 * kept at runtime.
 */
package app.qualifier2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;

import org.checkerframework.framework.qual.TypeUseLocation;

@SubtypeOf({TypeUseNames.class, TypeNameQualifier.class})
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND,
        TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeBoundsQualifier {
}
