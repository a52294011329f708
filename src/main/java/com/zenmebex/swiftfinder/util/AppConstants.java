/*
 * Shared string constants: an app name, several other names and two tag strings, read as static
 * fields.
 */
package com.zenmebex.swiftfinder.util;

public interface AppConstants {
    String APP_NAME = "Sample Tag Locator";
    String SEEK_NAME = "Seek";
    String NETWORK_TAG = "SwiftFinderNetWork";
    String SAFETY_ABROAD_NAME = "SafetyAbroad";
    String ZEN_LYFE_NAME = "ZenLyfe";

    String UMENG_APP_TAG = "SwiftFinderUmeng";

}
