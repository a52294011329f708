/*
 * Repeatable Checker Framework contract on methods and constructors, tied to the TypeUseNames
 * qualifier, inherited by overriding methods and kept at runtime.
 */
package app.qualifier2;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.PostconditionAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(MethodExpressionRule.MethodExpressionRuleContainer.class)
@PostconditionAnnotation(qualifier = TypeUseNames.class)
@InheritedAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodExpressionRule {
    // Marked as the qualifier argument, so these strings fill the value element of TypeUseNames.
    @QualifierArgument("value")
    String[] methods();

    String[] expression();

    boolean result();


    // Java requires the container's retention, targets and @Documented to be compatible with the
    // repeated annotation, hence the mirrored meta-annotations.
    @PostconditionAnnotation(qualifier = TypeUseNames.class)
    @InheritedAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MethodExpressionRuleContainer {
        MethodExpressionRule[] value();
    }

}
