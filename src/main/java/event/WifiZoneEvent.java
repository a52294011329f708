package event;

import com.zenmebex.base_model.bean.WifiZoneBean;

/**
 * A Wi-Fi zone was added.
 */
public class WifiZoneEvent {
    private final WifiZoneBean wifiZone;

    public WifiZoneEvent(WifiZoneBean wifiZone) {
        this.wifiZone = wifiZone;
    }

    public WifiZoneBean getWifiZone() {
        return wifiZone;
    }
}
