package app.qualifier2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.typequal.QualifierList;
import app.typequal.TypeUseLocations;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Lists TypeUseNames and TypeNameQualifier. It applies only to explicit lower and upper bounds,
 * such as the bound in T extends X.
 */
@QualifierList({TypeUseNames.class, TypeNameQualifier.class})
@TypeUseLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND,
        TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeBoundsQualifier {
}
