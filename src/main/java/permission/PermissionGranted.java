/*
 * A runtime method marker; PermissionUtils finds it by reflection and calls the method when a
 * request with the same requestCode finds every permission granted.
 */
package permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionGranted {
    /**
     * 权限请求码
     */
    int requestCode();
}
