package app.qualifier2;

import app.typequal.ArgumentName;
import app.typequal.CheckerMetaAnnotation;
import app.typequal.TypeQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention makes each rule readable through reflection. Repeats are gathered into
 * MethodExpressionRuleContainer.
 */
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(MethodExpressionRule.MethodExpressionRuleContainer.class)
@TypeQualifier(qualifier = TypeUseNames.class)
@CheckerMetaAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodExpressionRule {
    @ArgumentName("value")
    String[] methods();

    // expression and result have no defaults, so every rule must state both, together with
    // methods.
    String[] expression();

    boolean result();


    @TypeQualifier(qualifier = TypeUseNames.class)
    @CheckerMetaAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MethodExpressionRuleContainer {
        MethodExpressionRule[] value();
    }

}
