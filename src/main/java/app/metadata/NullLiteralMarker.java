/*
 * Top qualifier of its hierarchy and that hierarchy's default, which the checker applies to null
 * literals and, through DefaultFor, to lower bounds and uses of Void. Its empty Target keeps it
 * out of source, and it is marked invisible.
 */
package app.metadata;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@InvisibleQualifier
@SubtypeOf({})
@DefaultQualifierInHierarchy
@DefaultFor(types = Void.class, value = TypeUseLocation.LOWER_BOUND)
@QualifierForLiterals(LiteralKind.NULL)
public @interface NullLiteralMarker {

}
