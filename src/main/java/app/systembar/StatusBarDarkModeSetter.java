package app.systembar;

import android.app.Activity;

/**
 * One vendor's way of switching the status bar to dark icons; returns whether it took effect.
 */
public interface StatusBarDarkModeSetter {
    boolean setStatusBarDarkMode(Activity activity, boolean enable);
}
