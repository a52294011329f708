package com.zenmebex.bus_ble;

/**
 * Differences between phones that the screens have to make up for.
 */
public class FeatureUtils {

    /**
     * Huawei and Xiaomi phones lay the Flutter page out 28dp lower than others, so overlays
     * drawn over it have to move down by as much.
     */
    public static boolean needsTopOffset() {
        return BleBrandChecker.isHuawei() || BleBrandChecker.isXiaomi();
    }
}
