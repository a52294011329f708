package app.metadata;

import org.checkerframework.checker.lock.qual.GuardedBy;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Implicit on constructor results and restricted to string and primitive literals. Lists
 * GuardedBy and IntRange, and is allowed at explicit lower and upper bounds.
 */
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@DefaultFor({TypeUseLocation.CONSTRUCTOR_RESULT})
@SubtypeOf({GuardedBy.class, IntRange.class})
@TargetLocations({ TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND
})
@QualifierForLiterals({LiteralKind.STRING, LiteralKind.PRIMITIVE})
public @interface LiteralKindMarker {

}
