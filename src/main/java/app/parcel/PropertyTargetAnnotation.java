/*
 * Source-only marker: the empty Java target forbids it on Java declarations, while Kotlin allows
 * it on properties; the compiler discards it.
 */
package app.parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
        allowedTargets = {
                AnnotationTarget.PROPERTY
        }
)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface PropertyTargetAnnotation {
}
