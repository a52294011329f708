/*
 * Callback that receives a selected WifiZoneBean, annotated as not null.
 */
package com.zenmebex.swiftfinder.dialog;

import org.jetbrains.annotations.NotNull;

import com.zenmebex.base_model.bean.WifiZoneBean;

public interface WifiZoneListener {
    void onWifiZoneSelected(@NotNull WifiZoneBean zone);
}
