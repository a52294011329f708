/*
 * A marker kept at runtime for fields, parameters and local variables; Error Prone's
 * RequiredModifiers check flags any annotated element not declared final.
 */
package annotations;

import com.google.errorprone.annotations.RequiredModifiers;
import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@RequiredModifiers(modifier = Modifier.FINAL)
public @interface FinalModifierRequired {
}
