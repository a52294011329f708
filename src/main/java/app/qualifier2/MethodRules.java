package app.qualifier2;

import app.typequal.ArgumentName;
import app.typequal.CheckerMetaAnnotation;
import app.typequal.QualifierForType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(MethodRules.MethodRulesContainer.class)
@QualifierForType(qualifier = TypeUseNames.class)
public @interface MethodRules {

    // Neither element has a default, so every use must give both methods and value.
    @ArgumentName("value")
    String[] methods();

    String[] value();


    @CheckerMetaAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MethodRulesContainer {
        MethodRules[] value();
    }

}
