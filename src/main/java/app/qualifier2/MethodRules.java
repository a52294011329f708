/*
 * Repeatable Checker Framework precondition on methods and constructors, tied to the TypeUseNames
 * qualifier; with no @Retention it gets class-file retention by default.
 */
package app.qualifier2;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.PreconditionAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(MethodRules.MethodRulesContainer.class)
@PreconditionAnnotation(qualifier = TypeUseNames.class)
public @interface MethodRules {

    // These strings fill the value element of the TypeUseNames qualifier.
    @QualifierArgument("value")
    String[] methods();

    String[] value();


    // The container may keep a longer RUNTIME retention than the annotation it repeats.
    @InheritedAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MethodRulesContainer {
        MethodRules[] value();
    }

}
