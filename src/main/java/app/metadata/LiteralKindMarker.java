package app.metadata;

import app.checker.ImplicitLocations;
import app.checker.LiteralKindRestriction;
import app.checker.QualifierList;
import app.checker.TypeUseLocations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Implicit on constructor results and restricted to string and primitive literals. Lists
 * StringValue and IntRange, and is allowed at explicit lower and upper bounds.
 */
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@ImplicitLocations({TypeUseLocation.CONSTRUCTOR_RESULT})
@QualifierList({StringValue.class, IntRange.class})
@TypeUseLocations({ TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND
})
@LiteralKindRestriction({LiteralKind.STRING, LiteralKind.PRIMITIVE})
public @interface LiteralKindMarker {

}
