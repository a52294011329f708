/*
 * Builds and runs runtime permission requests for an Activity or Fragment: call withActivity or
 * withFragment, then setRequestCode and setPermissions, then execute. execute asks the system only
 * for permissions not yet granted, or fires the target's @PermissionGranted methods at once when
 * none are missing. The host must pass its permission result to dispatchResult, which re-checks
 * every permission and fires either the granted or the denied callbacks for that code.
 */
package permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

public class PermissionRequest {

    private int requestCode;
    private Object target;
    private String[] permissions;

    private PermissionRequest(Object object) {
        target = object;
    }

    /**
     * 检查权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return 是否拥有权限
     */
    public static boolean checkPermission(Context context, String permission) {
        // shouldRequestRuntimePermission returns true in PermissionUtils, so this always asks the
        // platform.
        if (!PermissionUtils.shouldRequestRuntimePermission()) {
            return true;
        } else {
            return PermissionUtils.isPermissionGranted(context, permission);
        }
    }

    /**
     * 结果分发
     *
     * @param target      Activity 或 Fragment
     * @param requestCode 请求码
     * @param permissions 权限集合
     */
    public static void dispatchResult(final Object target, int requestCode, String[] permissions) {
        List<String> deniedPermissions = PermissionUtils.findDeniedPermissions(target, permissions);
        // Grant results are not read; a single permission still denied, for example one of two,
        // selects the denied callbacks.
        if (deniedPermissions.size() == 0) {
            PermissionUtils.invokeGrantedCallbacks(target, requestCode);
        } else {
            PermissionUtils.invokeDeniedCallbacks(target, requestCode);
        }
    }

    /**
     * 请求权限
     *
     * @param activity    当前activity
     * @param requestCode 请求码
     * @param permissions 权限集合
     */
    public static void request(Activity activity, int requestCode, String... permissions) {
        withActivity(activity).setRequestCode(requestCode).setPermissions(permissions).execute();
    }

    public static PermissionRequest withActivity(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest withFragment(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    /**
     * 设置请求码
     *
     * @param requestCode 请求码
     */
    public PermissionRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * 设置权限集合
     *
     * @param permissions 权限集合
     */
    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 执行权限请求
     */
    public void execute() {
        if (!PermissionUtils.shouldRequestRuntimePermission()) {
            PermissionUtils.invokeGrantedCallbacks(target, requestCode);
            return;
        }
        // setPermissions must come first, since a null array throws NullPointerException here; a
        // target that is neither Activity nor Fragment fails the cast in toActivity.
        final List<String> deniedPermissions = PermissionUtils.findDeniedPermissions(target, permissions);
        if (deniedPermissions.size() == 0) {
            PermissionUtils.invokeGrantedCallbacks(target, requestCode);
            return;
        }
        if (target instanceof Activity) {
            ActivityCompat.requestPermissions(PermissionUtils.toActivity(target), deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        } else if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            // Requesting through the fragment sends the result to the fragment rather than to its
            // activity.
            fragment.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }
    }
}
