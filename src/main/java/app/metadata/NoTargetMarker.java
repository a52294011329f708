package app.metadata;

import app.checker.QualifierList;
import app.checker.QualifierMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierMarker
@QualifierList(NullLiteralMarker.class)
public @interface NoTargetMarker {

}
