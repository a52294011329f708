/*
 * Member-less marker for classes only, kept in class files but not visible to runtime reflection;
 * the Java and Kotlin meta-annotations declare the same target and retention.
 */
package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(
        allowedTargets = {
                AnnotationTarget.CLASS
        }
)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ClassTargetAnnotation {
}
