/*
 * Reflection and permission-check helpers used by PermissionRequest. Each check asks ContextCompat
 * against the target's activity. Callbacks are found among the methods declared on the target's
 * runtime class, matched by the annotation's requestCode, and called with no arguments.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {


    /**
     * Throws even when reached through reflection.
     */
    private PermissionUtils() {
        throw new UnsupportedOperationException("can not instantiated!");
    }

    /**
     * 是否拥有权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return true 代表拥有权限, false 代表没有权限
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Any result other than PERMISSION_DENIED counts as granted.
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * 触发权限请求失败的方法
     *
     * @param target      Activity 或 Fragment
     * @param requestCode 权限请求码
     */
    public static void invokeDeniedCallbacks(Object target, int requestCode) {
        // getDeclaredMethods skips inherited methods, so callbacks must sit on the target's own
        // class; every method with a matching code runs, in no fixed order.
        Method[] methods = target.getClass().getDeclaredMethods();
        for (Method method : methods) {
            PermissionDenied permissionDenied = method.getAnnotation(PermissionDenied.class);
            if (permissionDenied != null && permissionDenied.requestCode() == requestCode) {
                invokeMethod(method, target);
            }
        }
    }

    /**
     * 通过反射调用方法
     *
     * @param method  方法
     * @param target  Activity 或 Fragment
     */
    private static void invokeMethod(Method method, Object target) {
        try {
            // setAccessible lets private callbacks run; a callback that takes parameters, or one
            // that throws, only gets its stack trace printed.
            method.setAccessible(true);
            method.invoke(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 触发权限请求成功的方法
     *
     * @param target      Activity 或 Fragment
     * @param requestCode 权限请求码
     */
    public static void invokeGrantedCallbacks(Object target, int requestCode) {
        Method[] methods = target.getClass().getDeclaredMethods();
        for (Method method : methods) {
            PermissionGranted permissionGranted = method.getAnnotation(PermissionGranted.class);
            if (permissionGranted != null && permissionGranted.requestCode() == requestCode) {
                invokeMethod(method, target);
            }
        }
    }

    public static Activity toActivity(Object target) {
        if (target instanceof Activity) {
            return (Activity) target;
        } else {
            // Any target that is not an Activity is cast to Fragment; a detached fragment yields a
            // null activity.
            return ((Fragment) target).getActivity();
        }
    }

    /**
     * 找到没有被允许的权限集合
     *
     * @param target      Activity 或 Fragment
     * @param permissions 权限集合
     * @return 没有被允许的权限集合
     */
    public static List<String> findDeniedPermissions(Object target, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // An empty permissions array gives an empty list, which callers treat as all granted.
            if (ContextCompat.checkSelfPermission(toActivity(target), permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * 是否需要动态注册权限
     *
     * @return true 需要, false 不需要
     */
    public static boolean shouldRequestRuntimePermission() {
        // Always true, so every caller takes the runtime-check path.
        return true;
    }
}
