/*
 * Marker annotation with no elements for methods, kept at runtime and declared inheritable via the
 * Checker Framework's InheritedAnnotation meta-annotation.
 */
package app.annotation;

import org.checkerframework.framework.qual.InheritedAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@InheritedAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodMarker {

}
