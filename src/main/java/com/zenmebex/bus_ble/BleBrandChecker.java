package com.zenmebex.bus_ble;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.zenmebex.base_model.ModelManager;

import java.util.Locale;

/**
 * Brand checks: the app's own brand, which decides what the tags may do, and the phone's maker,
 * whose battery savers need their own set-up hints.
 */
public class BleBrandChecker {

    /**
     * The app's main brand.
     */
    public static boolean isPrimaryBrand() {
        return ModelManager.Companion.getInstance().isSwiftFinder();
    }

    /**
     * The partner brand that ships the same tags.
     */
    public static boolean isSecondaryBrand() {
        return ModelManager.Companion.getInstance().isTracki();
    }

    /**
     * Huawei and its Honor line.
     */
    public static boolean isHuawei() {
        return isMaker("huawei") || isMaker("honor");
    }

    /**
     * Xiaomi and its Redmi and POCO lines.
     */
    public static boolean isXiaomi() {
        return isMaker("xiaomi") || isMaker("redmi") || isMaker("poco");
    }

    public static boolean isRtlLocale() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Controls that read as a left-to-right sequence must keep that order in a right-to-left
     * language.
     */
    public static boolean shouldForceLtr() {
        return isRtlLocale();
    }

    private static boolean isMaker(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
