/*
 * Qualifier below NullLiteralMarker whose empty Target means it cannot be written in source; it is
 * marked invisible and kept at runtime.
 */
package app.metadata;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@InvisibleQualifier
@SubtypeOf(NullLiteralMarker.class)
public @interface NoTargetMarker {

}
