/*
 * Switches status bar icons dark or light through two vendor fields read by reflection from
 * WindowManager.LayoutParams: a static bit mask and a per-window flags word. A missing window
 * returns false, and any missing field or access error is printed and returns false.
 */
package app.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import app.systembar.StatusBarDarkModeSetter;

//解决魅族手机状态栏字体颜色问题
public class MeizuStatusBarHelper implements StatusBarDarkModeSetter {
    @Override
    public boolean setStatusBarDarkMode(Activity activity, boolean enable) {
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }

        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only the mask bit changes: flags 0b0001 with mask 0b0100 become 0b0101 when
            // enabling, and 0b0101 goes back to 0b0001 when disabling.
            if (enable) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
