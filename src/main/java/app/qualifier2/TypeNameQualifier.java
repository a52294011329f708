/*
 * Qualifier directly below TypeUseNames carrying one required string, usable on type uses and type
 * parameters and kept at runtime.
 */
package app.qualifier2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@SubtypeOf({TypeUseNames.class})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeNameQualifier {
    String value();
}
