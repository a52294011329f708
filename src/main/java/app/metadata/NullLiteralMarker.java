package app.metadata;

import app.checker.DefaultInHierarchy;
import app.checker.ImplicitLocations;
import app.checker.LiteralKindRestriction;
import app.checker.QualifierList;
import app.checker.QualifierMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierMarker
@QualifierList({})
@DefaultInHierarchy
@ImplicitLocations(types = Void.class, value = TypeUseLocation.LOWER_BOUND)
@LiteralKindRestriction(LiteralKind.NULL)
public @interface NullLiteralMarker {

}
