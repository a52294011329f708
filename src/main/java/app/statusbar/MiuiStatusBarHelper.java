/*
 * Sets dark status bar icons in two steps: standard window flags through the platform, then a
 * vendor extra flag through reflection. Returns false with no window, or with a printed stack
 * trace if the vendor class, field or method is missing.
 */
package app.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import app.systembar.StatusBarDarkModeSetter;

//解决小米手机状态栏字体颜色问题
public class MiuiStatusBarHelper implements StatusBarDarkModeSetter {
    @Override
    public boolean setStatusBarDarkMode(Activity activity, boolean enable) {
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }

        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //取消状态栏半透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //设置状态栏深色图标
        window
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The platform steps above run whatever enable is and before reflection, so the light
        // status bar flag stays set even when this part fails.
        Class clazz = window.getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);

            Method update = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: enabling passes the flag as both, disabling
            // passes 0 under that mask, clearing only that bit.
            if (enable) {
                update.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                update.invoke(window, 0, darkModeFlag);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
